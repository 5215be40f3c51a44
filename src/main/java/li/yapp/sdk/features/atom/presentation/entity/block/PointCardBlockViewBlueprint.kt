package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image as ImageElement

/**
 * A member's point card. [item] is what the card shows now: loading first, then the card with the
 * member's code (a barcode or a QR code, as the block's appearance says), the sign-in invitation
 * for a visitor, or why it cannot be shown; null when there is nothing to show.
 */
data class PointCardBlockViewBlueprint(
    val id: String,
    val item: Flow<Item?>,
) : BlockViewBlueprint {

    sealed interface Item {
        data object Loading : Item

        /** The card cannot be shown; [message] says why. */
        data class Error(val message: String) : Item

        /** The card with the member's code as a barcode above or below the texts. */
        data class Barcode(
            val barcode: BarcodeItem,
            val pointText: PointText,
            val accessoryText1: AccessoryText,
            val accessoryText2: AccessoryText,
            val accessoryText3: AccessoryText,
            val accessoryText4: AccessoryText,
            val accessoryText5: AccessoryText,
            val action: Action,
            val eventAnalytics: EventAnalytics,
        ) : Item {
            /** The code to draw, its symbology ([type], e.g. "code128"), and how it is drawn. */
            data class BarcodeItem(
                val code: String,
                val type: String,
                val appearance: PointCardItemAppearance.BarcodeLayout.Barcode,
            )
        }

        /** The card with the member's code as a QR code left or right of the texts. */
        data class QRCode(
            val code: Code,
            val pointText: PointText,
            val accessoryText1: AccessoryText,
            val accessoryText2: AccessoryText,
            val accessoryText3: AccessoryText,
            val accessoryText4: AccessoryText,
            val accessoryText5: AccessoryText,
            val action: Action,
            val eventAnalytics: EventAnalytics,
        ) : Item {
            data class Code(
                val code: String,
                val appearance: PointCardItemAppearance.QRCodeLayout.QRCode,
            )
        }

        /** Nobody is signed in: an image, a message and up to two buttons (e.g. sign in, register). */
        data class NoLogin(
            val image: Image,
            val message: Message,
            val button1: Button,
            val button2: Button,
        ) : Item {
            /** A tap on the image runs [action]; [aspectRatio] is the image's box. */
            data class Image(
                val data: ImageElement,
                val aspectRatio: Ratio,
                val action: Action,
                val eventAnalytics: EventAnalytics,
            ) {
                val hidden: Boolean
                    get() = data == ImageElement.EMPTY
            }

            data class Message(val text: String) {
                val hidden: Boolean
                    get() = text.isEmpty()
            }

            data class Button(
                val text: String,
                val action: Action,
                val eventAnalytics: EventAnalytics,
            ) {
                val hidden: Boolean
                    get() = text.isEmpty()
            }
        }
    }

    /** The member's points and their unit (e.g. "120", "pt"). */
    data class PointText(val point: String, val unit: String)

    /** One of the card's free texts; an empty one is not drawn. */
    data class AccessoryText(val text: String) {
        val hidden: Boolean
            get() = text.isEmpty()
    }
}

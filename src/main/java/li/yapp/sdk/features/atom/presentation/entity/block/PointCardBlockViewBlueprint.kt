package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Button as ButtonAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.point2.domain.value.CodeType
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

        /** The card cannot be shown; [message] says why, in a box styled like the card. */
        data class Error(val appearance: ErrorAppearance, val message: String) : Item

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
            val background: Background,
            val backgroundImagePosition: PointCardItemAppearance.BackgroundImagePosition,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
        ) : Item, ViewBlueprint {
            /** The code to draw, its symbology, and how it is drawn. */
            data class BarcodeItem(
                val code: String,
                val type: CodeType,
                val appearance: PointCardItemAppearance.BarcodeLayout.Barcode,
            )
        }

        /** The card with the member's code as a QR code (or a barcode) beside the texts. */
        data class QRCode(
            val code: QRCode,
            val pointText: PointText,
            val accessoryText1: AccessoryText,
            val accessoryText2: AccessoryText,
            val accessoryText3: AccessoryText,
            val action: Action,
            val eventAnalytics: EventAnalytics,
            val background: Background,
            val backgroundImagePosition: PointCardItemAppearance.BackgroundImagePosition,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
        ) : Item, ViewBlueprint {
            data class QRCode(
                val code: String,
                val type: CodeType,
                val appearance: PointCardItemAppearance.QRCodeLayout.QRCode,
            )
        }

        /** Nobody is signed in: an image, a message and a button (e.g. sign in). */
        data class NoLogin(
            val image: Image,
            val message: Message,
            val button1: Button,
            val button2: Button,
            val background: Background,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
        ) : Item {
            /** A tap on the image runs [action]; [aspectRatio] is the image's box. */
            data class Image(
                val data: ImageElement,
                val aspectRatio: Ratio,
                val action: Action,
                val eventAnalytics: EventAnalytics,
                val appearance: PointCardItemAppearance.NoLoginImage,
            )

            data class Message(
                val text: String,
                val appearance: Text,
                val textMargin: RectDp,
            ) {
                val hidden: Boolean
                    get() = text.isEmpty()
            }

            data class Button(
                val text: String,
                val action: Action,
                val eventAnalytics: EventAnalytics,
                val appearance: ButtonAppearance,
            ) {
                val hidden: Boolean
                    get() = text.isEmpty()
            }
        }
    }

    /** The member's points and their unit (e.g. "120", "pt"). */
    data class PointText(
        val pointText: String,
        val pointUnitText: String,
        val appearance: PointCardItemAppearance.PointText,
    )

    /** One of the card's free texts. */
    data class AccessoryText(
        val text: String,
        val appearance: PointCardItemAppearance.AccessoryText,
    )
}

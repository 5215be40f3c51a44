package li.yapp.sdk.features.atom.domain.entity.appearance.item

import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * Look of a point card item: a card showing the member's code either as a barcode
 * ([BarcodeLayout]) or as a QR code ([QRCodeLayout]), in the box and with the texts of [card].
 */
sealed interface PointCardItemAppearance : Appearance {

    /** The card's box and the look of its texts and of its signed-out contents. */
    val card: Card

    /** Size of the drawn code. */
    enum class Size {
        Small,
        Medium,
        Large,
    }

    /** The barcode card: the barcode stands above or below the texts. */
    data class BarcodeLayout(
        val barcode: Barcode,
        override val card: Card,
    ) : PointCardItemAppearance {
        /** [hriHidden] hides the digits printed under the bars; [hidden] hides the whole code. */
        data class Barcode(
            val position: Position,
            val size: Size,
            val hriHidden: Boolean,
            val hidden: Boolean,
            val margin: RectDp,
        ) {
            enum class Position {
                Top,
                Bottom,
            }
        }
    }

    /** The QR code card: the code stands left or right of the texts. */
    data class QRCodeLayout(
        val qrCode: QRCode,
        override val card: Card,
    ) : PointCardItemAppearance {
        data class QRCode(
            val position: Position,
            val size: Size,
            val hidden: Boolean,
            val margin: RectDp,
        ) {
            enum class Position {
                Left,
                Right,
            }
        }
    }

    /**
     * The card's box; its background image stands at [backgroundImagePosition]. [accessoryTexts]
     * are the looks of the free texts 1 to 5, in order.
     */
    data class Card(
        val background: Background,
        val backgroundImagePosition: BackgroundImagePosition,
        val border: Border,
        val margin: RectDp,
        val padding: RectDp,
        val cornerRadius: Dp,
        val elevation: Dp,
        val pointText: PointText,
        val accessoryTexts: List<AccessoryText>,
        val noLoginImage: NoLoginImage,
        val noLoginMessage: NoLoginMessage,
        val noLoginButton: Button,
    )

    /** [excludeCodeArea]: the background image lies behind the texts only, not behind the code. */
    data class BackgroundImagePosition(
        val alignment: VerticalAlignment,
        val excludeCodeArea: Boolean,
    )

    /** The points: the number in [text], its unit (e.g. "pt") in [unitText]. */
    data class PointText(
        val hidden: Boolean,
        val margin: RectDp,
        val alignment: HorizontalAlignment,
        val text: Text,
        val unitText: Text,
    )

    /** One free text of the card, in a box of its own. */
    data class AccessoryText(
        val hidden: Boolean,
        val alignment: HorizontalAlignment,
        val text: Text,
        val background: Background,
        val border: Border,
        val margin: RectDp,
        val padding: RectDp,
        val cornerRadius: Dp,
        val elevation: Dp,
    )

    /** The signed-out card's image; [noImageBackgroundColor] fills its box when it cannot load. */
    data class NoLoginImage(
        val hidden: Boolean,
        val margin: RectDp,
        val cornerRadius: Dp,
        val elevation: Dp,
        @ColorInt val noImageBackgroundColor: Int,
    )

    /** The signed-out card's message. */
    data class NoLoginMessage(
        val text: Text,
        val textMargin: RectDp,
    )
}

package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance

/**
 * Look of a point card item: a card showing the member's code either as a barcode
 * ([BarcodeLayout]) or as a QR code ([QRCodeLayout]).
 */
sealed interface PointCardItemAppearance : Appearance {

    /** Size of the drawn code. */
    enum class Size {
        Small,
        Medium,
        Large,
    }

    /** The barcode card: the barcode stands above or below the texts. */
    data class BarcodeLayout(
        val barcode: Barcode,
    ) : PointCardItemAppearance {
        /** [hriHidden] hides the digits printed under the bars. */
        data class Barcode(
            val position: Position,
            val size: Size,
            val hriHidden: Boolean,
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
    ) : PointCardItemAppearance {
        data class QRCode(
            val position: Position,
            val size: Size,
        ) {
            enum class Position {
                Left,
                Right,
            }
        }
    }
}

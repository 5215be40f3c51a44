package li.yapp.sdk.features.point2.domain.value

import com.google.zxing.BarcodeFormat

/**
 * The symbology a point card's code is drawn in: a QR code or one of the linear barcodes.
 */
enum class CodeType(
    /** The format the code is encoded in when it is drawn. */
    val format: BarcodeFormat,
) {
    QR(BarcodeFormat.QR_CODE),
    CODE_128(BarcodeFormat.CODE_128),
    CODE_39(BarcodeFormat.CODE_39),
    CODABAR(BarcodeFormat.CODABAR),
    EAN_13(BarcodeFormat.EAN_13),
    EAN_8(BarcodeFormat.EAN_8),
    ITF(BarcodeFormat.ITF),
}

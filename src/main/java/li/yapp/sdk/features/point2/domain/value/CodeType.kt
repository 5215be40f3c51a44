package li.yapp.sdk.features.point2.domain.value

/**
 * The symbology a point card's code is drawn in: a QR code or one of the linear barcodes.
 */
enum class CodeType {
    QR,
    CODE_128,
    CODE_39,
    CODABAR,
    EAN_13,
    EAN_8,
    ITF,
}

package li.yapp.sdk.features.point2.data

import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * Maps the code type string of the point card API ("qr", "code128", "jan", ...) to a [CodeType].
 * "jan"/"ean" names the EAN family: the length of [code] tells EAN-8 from EAN-13. An unknown or
 * empty type is drawn as CODE_128, which encodes any text.
 */
fun apiStringToCodeType(type: String, code: String): CodeType =
    when (type.lowercase().replace("-", "").replace("_", "")) {
        "qr", "qrcode" -> CodeType.QR
        "code39" -> CodeType.CODE_39
        "codabar", "nw7" -> CodeType.CODABAR
        "itf" -> CodeType.ITF
        "ean13", "jan13" -> CodeType.EAN_13
        "ean8", "jan8" -> CodeType.EAN_8
        "ean", "jan" -> if (code.length <= 8) CodeType.EAN_8 else CodeType.EAN_13
        else -> CodeType.CODE_128
    }

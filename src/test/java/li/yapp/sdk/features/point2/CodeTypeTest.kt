/*
 * Checks how apiStringToCodeType maps the API's type names to CodeType values. Names match in any
 * case and in spellings such as "QR_CODE" and "qr". "jan" picks EAN_8 for a 7-digit code and
 * EAN_13 for a 12-digit one, while "ean13" gives EAN_13 even for one digit. An empty or unknown
 * name falls back to CODE_128.
 */
package li.yapp.sdk.features.point2

import li.yapp.sdk.features.point2.data.apiStringToCodeType
import li.yapp.sdk.features.point2.domain.value.CodeType
import org.junit.Assert.assertEquals
import org.junit.Test

class CodeTypeTest {

    /** The API's type names map to code types; "jan"/"ean" go by the code's length; others draw as CODE 128. */
    @Test
    fun apiTypeNamesMapToCodeTypes() {
        assertEquals(CodeType.QR, apiStringToCodeType("QR_CODE", "x"))
        assertEquals(CodeType.QR, apiStringToCodeType("qr", "x"))
        assertEquals(CodeType.CODE_39, apiStringToCodeType("code-39", "ABC"))
        assertEquals(CodeType.CODABAR, apiStringToCodeType("NW7", "A123A"))
        assertEquals(CodeType.ITF, apiStringToCodeType("itf", "1234"))
        assertEquals(CodeType.EAN_8, apiStringToCodeType("jan", "4901234"))
        assertEquals(CodeType.EAN_13, apiStringToCodeType("jan", "490123456789"))
        assertEquals(CodeType.EAN_13, apiStringToCodeType("ean13", "1"))
        assertEquals(CodeType.CODE_128, apiStringToCodeType("", "anything"))
        assertEquals(CodeType.CODE_128, apiStringToCodeType("unknown", "anything"))
    }
}

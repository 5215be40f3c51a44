package li.yapp.sdk.core.util

import java.util.Date
import java.util.TimeZone

/**
 * ISO 8601 date helpers of the newer code; the work is done by [li.yapp.sdk.util.YLISO8601Date].
 */
object YLISO8601Date {
    @JvmStatic
    fun toDate(text: String?): Date? = li.yapp.sdk.util.YLISO8601Date.toDate(text)

    @JvmStatic
    fun currentString(): String = li.yapp.sdk.util.YLISO8601Date.currentString()

    @JvmStatic
    fun getDateStringSeparateSlash(date: Date, timeZone: TimeZone?): String =
        li.yapp.sdk.util.YLISO8601Date.getDateStringSeparateSlash(date, timeZone)
}

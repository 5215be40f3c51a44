package li.yapp.sdk.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * File helpers.
 */
object YLFileUtil {
    /** A file name for a saved picture, from the current time ("IMG_20240401_101500.jpg"). */
    @JvmStatic
    fun getDefaultImageFileName(): String =
        "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
}

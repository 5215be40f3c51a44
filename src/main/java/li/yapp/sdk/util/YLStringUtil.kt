package li.yapp.sdk.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * String helpers.
 */
object YLStringUtil {
    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Escapes the characters that end or break an HTML attribute value. */
    @JvmStatic
    fun escapeForHTMLAttribute(text: String): String = buildString {
        text.forEach {
            when (it) {
                '&' -> append("&amp;")
                '"' -> append("&quot;")
                '\'' -> append("&#39;")
                '<' -> append("&lt;")
                '>' -> append("&gt;")
                else -> append(it)
            }
        }
    }
}

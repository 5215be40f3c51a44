package li.yapp.sdk.core.util

import android.content.Context

/**
 * String helpers of the newer code.
 */
object YLStringUtil {
    /** Copies [text] to the clipboard; without a text (a link with no text parameter) nothing. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        li.yapp.sdk.util.YLStringUtil.copyToClipboard(context, text ?: return)
    }

    /**
     * Makes an address inside the app global: a path ("/api/...") or a relative address is taken on
     * the API host; an address with a scheme is returned as it is.
     */
    @JvmStatic
    fun fixInnterPathToGlobalPath(context: Context, uriString: String): String =
        if (android.net.Uri.parse(uriString).scheme != null) uriString
        else YLAPIUtil.getAbsoluteUrl(context, uriString)
}

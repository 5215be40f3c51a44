package li.yapp.sdk.util

import android.content.Context
import android.net.Uri

/**
 * The older entry to [li.yapp.sdk.core.util.YLUri].
 */
class YLUri(context: Context, uriString: String) : li.yapp.sdk.core.util.YLUri(context, uriString) {
    companion object {
        @JvmStatic
        fun from(context: Context, uriString: String): YLUri = YLUri(context, uriString)

        @JvmStatic
        fun from(context: Context, uri: Uri): YLUri = YLUri(context, uri.toString())
    }
}

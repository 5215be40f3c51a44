package li.yapp.sdk.routing

import android.content.Context
import android.net.Uri
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter

/**
 * Tells which native action a URL asks for. Action URLs use the "native" scheme (or the app's own,
 * [R.string.app_scheme], as links from outside do) with the path
 * "/action/<name>" (e.g. "native:/action/favorite?id=..."); a check-in path
 * ("/<shop key>/checkin") is the shop action. Any other URL is no action.
 */
class NativeActionResolver {

    fun resolve(context: Context, url: String): YLRouter.Action {
        val uri = Uri.parse(url)
        if (uri.scheme != SCHEME_NATIVE && uri.scheme != context.getString(R.string.app_scheme)) return YLRouter.Action.NONE

        val segments = uri.pathSegments
        if (segments.getOrNull(0) == SEGMENT_ACTION) {
            val name = segments.getOrNull(1) ?: return YLRouter.Action.NOT_IMPLEMENTED
            return YLRouter.Action.fromKey(name)
        }
        if (CHECKIN_PATH.containsMatchIn(uri.path ?: "")) return YLRouter.Action.SHOP

        // A native URL that names no known action is one this version cannot run.
        return YLRouter.Action.NOT_IMPLEMENTED
    }

    companion object {
        private const val SCHEME_NATIVE = "native"
        private const val SEGMENT_ACTION = "action"
        private val CHECKIN_PATH = Regex("/[a-zA-Z0-9]{8,}/checkin")
    }
}

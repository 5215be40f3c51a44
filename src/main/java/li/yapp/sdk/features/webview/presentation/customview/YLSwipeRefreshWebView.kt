package li.yapp.sdk.features.webview.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the web content screens, placed inside a SwipeRefreshLayout (the screens wire
 * the pull-to-refresh and its scroll check themselves).
 */
class YLSwipeRefreshWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr)

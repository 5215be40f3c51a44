package li.yapp.sdk.view.activity

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint

/**
 * A web page over the whole screen: the licences of the open-source software in the app when
 * started with the extra "type" = [TYPE_LICENSE] (legal screen, app shortcut), else the page of
 * the intent's address.
 */
@AndroidEntryPoint
class YLWebActivity : Hilt_YLWebActivity() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val TYPE_LICENSE = 1
        private const val LICENSE_URL = "file:///android_asset/licenses.html"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        val url = if (intent.getIntExtra(EXTRA_TYPE, 0) == TYPE_LICENSE) LICENSE_URL else intent.dataString
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }
}

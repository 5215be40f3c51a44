package li.yapp.sdk.view.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.isHttpOrHttps

/**
 * タブの外で Web ページを開く画面: extra "type" が [TYPE_LICENSE] ならアプリに同梱したライセンス一覧、
 * そうでなければ extra "url" (なければ intent の data) の http(s) ページ (開けるページがなければ閉じる)
 */
@AndroidEntryPoint
class YLWebActivity : Hilt_YLWebActivity() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_URL = "url"
        const val TYPE_URL = 0
        const val TYPE_LICENSE = 1

        /** ライセンス一覧のページ (assets/licenses.html) */
        const val LICENSE_URL = "file:///android_asset/licenses.html"

        /** 開くページ: ライセンス一覧か、http(s) の URL (ほかのスキームや空は null) */
        @JvmStatic
        fun urlToLoad(type: Int, url: String?): String? = when (type) {
            TYPE_LICENSE -> LICENSE_URL
            else -> url?.takeIf { it.isNotEmpty() && Uri.parse(it).isHttpOrHttps() }
        }
    }

    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_URL)
        val url = urlToLoad(type, intent.getStringExtra(EXTRA_URL) ?: intent.dataString)
        if (url == null) {
            finish()
            return
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = type != TYPE_LICENSE
            // リンクもこの画面の中で開く
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        if (type == TYPE_LICENSE) {
            title = getString(R.string.license)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // 戻るはページの履歴を戻り、最初のページなら画面を閉じる
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        if (savedInstanceState == null) {
            webView.loadUrl(url)
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::webView.isInitialized) webView.saveState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

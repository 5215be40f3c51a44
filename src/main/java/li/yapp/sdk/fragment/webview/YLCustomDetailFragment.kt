package li.yapp.sdk.fragment.webview

import android.app.Activity
import android.net.http.SslError
import android.view.View
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteSetting
import li.yapp.sdk.model.YLBrightness
import li.yapp.sdk.util.YLStringUtil
import li.yapp.sdk.view.custom.YLSwipeRefreshWebView

internal class YLCustomDetailFragment : Fragment() {
    companion object {
        private val TAG = YLCustomDetailFragment::class.java.simpleName
    }

    private class BrightnessRunnable(private val value: Int, private val activity: Activity) : Runnable {
        override fun run() {
            // Any positive value raises the screen to high brightness; zero or a negative value
            // resets it.
            val brightness = if (value > 0) YLBrightness.BRIGHTNESS_HIGH else YLBrightness.BRIGHTNESS_RESET
            YLBrightness.switchBrightness(activity, brightness)
        }
    }

    /**
     * WebViewClientの基底クラス
     */
    private abstract class BaseWebViewClient(val fragment: YLCustomDetailFragment) : WebViewClient() {

        /**
         * A one-element list holding a single key/value autocomplete item, built in the
         * constructor.
         */
        class ShouldInterceptRequestItems(key: String, value: String) : ArrayList<WebFormAutoCompleteSetting.Item>() {
            init {
                add(WebFormAutoCompleteSetting.Item(key, value))
            }
        }
    }

    /**
     * SslError発生時 詳細ボタン押下Listener
     */
    private class SslErrorDetailClickListener(private val client: BaseWebViewClient, private val error: SslError) : View.OnClickListener {
        override fun onClick(v: View) {
            // The context is null when the fragment is detached, and the copy and the toast then
            // receive null.
            val context = client.fragment.context
            // The whole SslError text is copied so the user can paste the certificate details
            // elsewhere.
            YLStringUtil.copyToClipboard(context, error.toString())
            Toast.makeText(context, R.string.copy_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * SwipeRefresh時のリスナー
     */
    private class SwipeRefreshListener(private val webView: YLSwipeRefreshWebView) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // A pull-to-refresh gesture reloads the page currently shown in the web view.
            webView.reload()
        }
    }

}

package li.yapp.sdk.features.ecconnect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import li.yapp.sdk.util.YLAPIUtil

/**
 * The product detail of an EC Connect Lite shop: the shop's own product page, shown full screen in
 * a web view (the list opens it for a product whose link carries the page's "url").
 */
class YLEcConnectLiteDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            // The shop sees the app's user agent after the web view's own, as on the cart requests.
            settings.userAgentString = "${settings.userAgentString} ${YLAPIUtil.getUserAgent(inflater.context)}"
            // Links of the page open in this web view, not in a browser.
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString(ARGUMENT_URL).orEmpty())
        }

    companion object {
        private const val ARGUMENT_URL = "url"

        /** The detail page at [url]; kept in the arguments, so the full-screen activity can recreate it. */
        fun newInstance(url: String) = YLEcConnectLiteDetailFragment().apply {
            arguments = bundleOf(ARGUMENT_URL to url)
        }
    }
}

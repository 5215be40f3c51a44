/*
 * Shows a book in a web-based PDF.JS viewer inside a WebView. The manifest URL comes from the
 * intent's "entry" link. PdfJsReaderViewModel loads that URL, and on Success the viewer URL, with
 * the manifest's utm parameters added, is loaded into the WebView. A Compose overlay adds a close
 * button. One progress bar follows both the manifest load and the WebView's page progress. State
 * and cache-error flows are collected only while the activity is STARTED. Errors show a snackbar
 * whose retry reloads the same apiUrl.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.databinding.ActivityPdfReaderBinding
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * PDF.JS のビューアー (Web ページ) で本を読む画面
 *
 * intent の "entry" の読むリンクが本の manifest。manifest の text/html のエントリーがビューアーの URL で、
 * manifest の utm パラメータを付けて開く。
 */
@AndroidEntryPoint
class YLPdfJsReaderActivity : Hilt_YLPdfJsReaderActivity() {

    /**
     * Assigned first thing in onCreate; onStateChanged, viewerUrl's caller and showLoadDataError
     * all read it, so nothing may touch it before setContentView.
     */
    lateinit var binding: ActivityPdfReaderBinding

    val viewModel: PdfJsReaderViewModel by viewModels()

    /** manifest の URL。読むリンクは "via" (買うリンク) 以外の最後のリンク */
    val apiUrl: String by lazy {
        // Same link choice as the image reader: the last link whose rel is not "via", turned into
        // an absolute URL.
        val entry = YLGsonUtil.gson().fromJson(intent.getStringExtra(ARGS_ENTRY).orEmpty(), YLCommonEntry::class.java)
        YLStringUtil.fixInnterPathToGlobalPath(this, entry?.link?.lastOrNull { it.rel != "via" }?.href.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.apply {
            // The viewer is a JavaScript web page, so scripts and DOM storage are switched on and
            // the page is fitted to the screen width.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.progressBar.progress = newProgress
                    // The bar hides once the page reports 100 and shows again for any lower value,
                    // for example on the next page load.
                    binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                }
            }
        }
        binding.composeView.setContent {
            YappliTheme {
                Box(modifier = Modifier.fillMaxSize()) {
                    FullscreenCloseButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 12.dp, end = 12.dp),
                        onClick = { finish() },
                    )
                }
            }
        }
        lifecycleScope.launch {
            // Both collectors are cancelled below STARTED and restarted on return; the StateFlow
            // hands its current value to the new collector, so onStateChanged runs again with the
            // current state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { onStateChanged(it) } }
                // showCacheError keeps no replay, so an error emitted while nothing collects is
                // not shown later.
                launch { viewModel.showCacheError.collect { showLoadDataError(it) } }
            }
        }
        if (savedInstanceState == null) {
            // A recreated activity keeps its ViewModel state, so the manifest is requested only
            // when there is no saved state.
            viewModel.loadData(apiUrl)
        }
    }

    private fun onStateChanged(state: PdfJsReaderViewModel.State) {
        when (state) {
            PdfJsReaderViewModel.State.Loading -> {
                // The bar is reset to 0 and shown, so a retry starts from an empty bar before the
                // WebView reports its own progress.
                binding.progressBar.progress = 0
                binding.progressBar.visibility = View.VISIBLE
            }
            is PdfJsReaderViewModel.State.Success -> binding.webView.loadUrl(viewerUrl(state.data))
            is PdfJsReaderViewModel.State.Error -> {
                binding.progressBar.visibility = View.GONE
                // The same snackbar as a cache error is used, so both kinds of failure offer the
                // same retry.
                showLoadDataError(state.errorType)
            }
        }
    }

    /** ビューアーの URL (相対パスは API のホストのもの) に utm パラメータを付ける */
    private fun viewerUrl(data: PdfJsData): String {
        // A relative src is made absolute first; then each utm entry is appended as an encoded
        // query parameter. For example, ".../viewer.html?file=a" with {utm_source=app} becomes
        // ".../viewer.html?file=a&utm_source=app".
        val builder = Uri.parse(YLStringUtil.fixInnterPathToGlobalPath(this, data.src)).buildUpon()
        data.utmParam.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    /** 読み込めなかったことを知らせる。再読み込みは同じ manifest を読み直す */
    private fun showLoadDataError(errorType: ErrorType) {
        // The snackbar builder may return null, in which case nothing is shown; retry calls
        // loadData again, which sets Loading and reruns the request.
        makeLoadDataErrorSnackbar(binding.root, errorType) { viewModel.loadData(apiUrl) }?.show()
    }

    companion object {
        const val ARGS_ENTRY = "entry"
    }
}

/*
 * Shows a document in a WebView after the view model resolves where it lives. The "entry" extra is
 * parsed as JSON, and the first link's href is passed to the view model's loadData. The activity
 * collects the view model's state: Loading shows the progress bar, Loaded loads the URL into the
 * WebView and keeps its UTM pairs, and Error offers a retry snackbar. The chrome client animates
 * the bar as the page loads, while the WebView client sends in-page navigation to an external app
 * with those UTM pairs appended.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.util.IconUtil
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityPdfReaderBinding
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLPdfReaderViewModel
import li.yapp.sdk.model.gson.YLEntry

@AndroidEntryPoint
class YLPdfReaderActivity : AppCompatActivity() {

    lateinit var binding: ActivityPdfReaderBinding

    /**
     * Parsed only on first use and then reused for retries. A missing extra is parsed as an empty
     * string, and a null parse result, a missing link list or an empty list all give an empty URL.
     */
    private val apiUrlLazy = lazy {
        val gson = GsonInstrumentation.fromJson(
            YLGsonUtil.gson(), intent.extras?.getString("entry").orEmpty(),
            YLEntry::class.java
        )
        gson?.link?.getOrNull(0)?.href.orEmpty()
    }

    private var progressAnimator: ObjectAnimator? = null

    private val viewModel by viewModels<YLPdfReaderViewModel>()

    /**
     * Stays empty until a Loaded state arrives, so links opened before then carry no UTM
     * parameters.
     */
    private var utms: List<Pair<String, String>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_reader)
        binding.closeButton.setOnClickListener { finish() }
        YLCustomView.customActivityView(this)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            // This switch is static and covers every WebView in the process, not just this one; it
            // is on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled(application.isDebuggable())
            webViewClient = PdfWebViewClient()
            webChromeClient = PdfChromeClient()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Collection runs while the lifecycle is at least CREATED and is suspended otherwise.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when(state) {
                    is YLPdfReaderViewModel.State.Prepared -> Unit
                    is YLPdfReaderViewModel.State.Loading -> {
                        startProgress()
                    }
                    is YLPdfReaderViewModel.State.Loaded -> {
                        val data = state.data
                        binding.webView.loadUrl(data.url)
                        utms = data.utms
                        binding.closeButton.background = IconUtil.createZabuton(this@YLPdfReaderActivity, 0f)
                    }
                    is YLPdfReaderViewModel.State.Error -> {
                        hideProgress()
                        makeRequestErrorSnackbar(
                            binding.root,
                            View.OnClickListener {
                                // The retry reuses the cached API URL, so the extra is not parsed
                                // again.
                                viewModel.loadData(apiUrlLazy.value)
                            }
                        ).show()
                    }
                }
            }
        }

        // Starts a request only from Prepared or Error, so a Loading or Loaded state kept in the
        // view model does not trigger a second request.
        when (viewModel.state.value) {
            is YLPdfReaderViewModel.State.Prepared,
            is YLPdfReaderViewModel.State.Error,
                -> viewModel.loadData(apiUrlLazy.value)
            else -> {}
        }
    }

    private fun startProgress() {
        binding.progressBar.let {
            // Cancelling first stops a running animation from writing its value back over the
            // reset progress.
            progressAnimator?.cancel()
            it.progress = 0
            it.visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        binding.progressBar.let {
            progressAnimator?.cancel()
            it.progress = 0
            it.visibility = View.GONE
        }
    }

    /**
     * For example, a value of 100 animates the bar over 500 ms with deceleration. When that
     * animation ends, hideProgress resets the bar to 0 and hides it.
     */
    private fun updateProgress(progress: Int) {
        val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", progress)
        animator.duration = 500
        animator.interpolator = DecelerateInterpolator()
        progressAnimator = animator
        if (progress >= 100) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideProgress()
                }
            })
        }
        animator.start()
    }

    inner class PdfWebViewClient : WebViewClient() {
        // Opens the link outside the app, with the UTM parameters appended
        private fun launchExternalIntent(uri: Uri): Boolean {
            val requestUri = if (utms.isNotEmpty()) {
                val builder = uri.buildUpon()
                utms.forEach { builder.appendQueryParameter(it.first, it.second) }
                builder.build()
            } else {
                uri
            }
            val intent = Intent(Intent.ACTION_VIEW, requestUri)
            // Returning true tells the WebView the app handled the URL. If no activity can open
            // it, false lets the WebView load it itself.
            return try {
                startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }

        /**
         * This older String overload and the request overload below both go through the same
         * external-launch path.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = launchExternalIntent(Uri.parse(url))

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return launchExternalIntent(request.url)
        }
    }

    inner class PdfChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Each progress report starts a new animation toward that value.
            updateProgress(newProgress)
        }
    }
}

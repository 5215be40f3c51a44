package li.yapp.sdk.features.webview.presentation.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.observableBackPressedDispatcher
import li.yapp.sdk.core.presentation.extension.observeBackStackEntryCount
import li.yapp.sdk.core.presentation.extension.showErrorView

@FlowPreview
@SuppressLint("RestrictedApi")
@AndroidEntryPoint
open class YLCustomDetailFragment : Fragment() {

    private val binding get() = _binding!!
    private val args by navArgs<YLCustomDetailFragmentArgs>()
    private val viewModel: YLCustomDetailViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLCustomDetailViewModel.Factory> { factory ->
                factory.create(args)
            }
        }
    )
    /**
     * Created disabled (false), so the dispatcher does not intercept back presses until the
     * callback is enabled elsewhere.
     */
    private val observableBackPressCallback by lazy {
        requireActivity().observableBackPressedDispatcher.createCallback(
            false,
            this::handleOnBackPressed
        )
    }

    private var loadingView: LinearLayout? = null

    private fun initBinders() {
        binding.onRefresh = {
            hideErrorView()
            loadContent()
        }
        binding.onGoBack = this::goBackWebView
    }

    private fun handleOnBackPressed() {
        goBackWebView()
    }

    @SuppressLint("RestrictedApi")
    private suspend fun startObserveBackStackCount() {
        // Emits true whenever the child back stack holds at least one entry, e.g. count 2 gives
        // true and count 0 gives false.
        childFragmentManager.observeBackStackEntryCount()
            .map { count -> count > 0 }
            .flowWithLifecycle(lifecycle)
            .collect { hasBackStackEntry ->
                binding.modalNavigationBar.isVisible = hasBackStackEntry
            }
    }

    private suspend fun collectLifecycleStarted() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.webViewLoadingState
                .collect { webViewLoadingState ->
                    when (webViewLoadingState) {
                        WebViewLoadingState.START -> {
                            hideErrorView()
                            // Hidden first so a page that finishes within the delay never flashes
                            // the indicator.
                            loadingView?.visibility = View.INVISIBLE
                            // Show the loading indicator only when loading takes longer than two seconds
                            lifecycleScope.launch {
                                delay(2000)
                                loadingView?.visibility = View.VISIBLE
                            }
                        }
                        WebViewLoadingState.FINISHED -> {
                            when (viewModel.isHttpEnable) {
                                true -> {
                                    // With HTTP enabled, "404" anywhere in the title counts as an
                                    // error page.
                                    if (webView.title?.contains("404") == true) {
                                        showErrorView()
                                        goBackWebView()
                                        // Skips the success steps below so the web view is not
                                        // made visible over the error view.
                                        return@collect
                                    }
                                }
                                false -> {
                                    // Only the first three title characters are compared here, so
                                    // "404" must start the title.
                                    if (webView.title?.substring(0, 3) == "404" ||
                                        webView.title?.substring(0, 3) == "403"
                                    ) {
                                        showErrorView()
                                        goBackWebView()
                                        return@collect
                                    }
                                }
                            }
                            hideErrorView()
                            loadingView?.visibility = View.INVISIBLE
                            webView.visibility = View.VISIBLE
                        }
                    }
                }
        }
    }
}

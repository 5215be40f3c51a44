/*
 * Shows a web page under a Compose tab bar with back, forward, reload and close buttons.
 * newInstance stores the URL and flags in the arguments. onCreateView turns the URL into a link
 * and entry, reuses or adds a child YLCustomDetailFragment to show it, and wires the toolbar
 * buttons to that child. onViewCreated collects the child's flows while the view is at least
 * STARTED: back and forward state goes through the view model into the toolbar, and progress
 * values drive the progress bar. The child reference and the binding are set in onCreateView and
 * cleared in onDestroyView, so the collectors reach them only through safe calls.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.updateProgressWithAnimation
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.databinding.FragmentTabWebViewBinding
import li.yapp.sdk.features.webview.presentation.composable.WebViewTabBar
import li.yapp.sdk.features.webview.presentation.viewmodel.TabWebViewViewModel
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class TabWebViewFragment : Hilt_TabWebViewFragment() {
    /**
     * Argument keys and the close result: a listener registered under the caller's request key
     * receives a bundle mapping KEY_BUNDLE to RESULT_CLOSE.
     */
    companion object {
        const val ARGS_URL = "url"

        const val ARGS_ENABLE_SWIPE_TO_REFRESH = "enable_swipe_to_refresh"

        const val ARGS_FINISH_ACTIVITY_ON_DISMISS = "finish_activity_on_dismiss"

        const val REQUEST_KEY = "request_key"

        const val RESULT_CLOSE = "close"

        const val KEY_BUNDLE = "tabwebview_bundle_key"

        /**
         * WebViewを起動するFragmentを作成する
         * @param url 開くURL
         * @param enableSwipeToRefresh スワイプでのWebViewのreload可否
         * @param finishActivityOnDismiss 閉じるボタンを押した際にアプリ内のActivityを終了するかどうかのフラグ
         * @param requestKey SetFragmentResultListenerでfragment結果を受け取る際に渡すkey
         */
        fun newInstance(
            url: String,
            enableSwipeToRefresh: Boolean = true,
            finishActivityOnDismiss: Boolean = true,
            requestKey: String? = null
        ): TabWebViewFragment {
            // A null requestKey is stored as is; the close handler then posts its result under an
            // empty key.
            return TabWebViewFragment().apply {
                arguments = bundleOf(
                    ARGS_URL to url,
                    ARGS_FINISH_ACTIVITY_ON_DISMISS to finishActivityOnDismiss,
                    ARGS_ENABLE_SWIPE_TO_REFRESH to enableSwipeToRefresh,
                    REQUEST_KEY to requestKey,
                )
            }
        }
    }

    /**
     * Holds the canGoBack and canGoForward state that the toolbar observes; it is fed from the
     * child's flows in onViewCreated.
     */
    private val viewModel: TabWebViewViewModel by viewModels()

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var gson: Gson

    private var _binding: FragmentTabWebViewBinding? = null
    /**
     * Child that owns the web content, kept so that the toolbar lambdas and the flow collectors
     * can reach it between onCreateView and onDestroyView.
     */
    private var customDetailFragment: YLCustomDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTabWebViewBinding =
            FragmentTabWebViewBinding.inflate(inflater, container, false)

        _binding = binding

        // A missing URL becomes an empty href. The link type is "application/json" when
        // YLAPIUtil.isWebViewLink accepts the URL and "text/html" otherwise.
        val url = arguments?.getString(ARGS_URL)
        val link = YLLink().apply {
            href = url ?: ""
            type = when (YLAPIUtil.isWebViewLink(requireContext(), url ?: "")) {
                false -> "text/html"
                true -> "application/json"
            }
        }
        val entry = YLCommonEntry.makeFakeEntry(link)

        // When the fragment manager restores the child after recreation, it is found by its
        // container id and reused, so a second copy is never added.
        val existingFragment = childFragmentManager
            .findFragmentById(binding.customDetailFragment.id)
            as? YLCustomDetailFragment

        val customDetailFragment = existingFragment ?: YLCustomDetailFragment().apply {
            arguments = Bundle().apply {
                // The child reads the entry and the link as JSON strings under the keys "entry"
                // and "link".
                putString("entry", this@TabWebViewFragment.gson.toJson(entry))
                putString("link", this@TabWebViewFragment.gson.toJson(link))
            }

            // The child is added only on this path, when no existing child was found.
            this@TabWebViewFragment.childFragmentManager
                .beginTransaction()
                .add(binding.customDetailFragment.id, this)
                .commit()
        }

        this.customDetailFragment = customDetailFragment

        // Bundle.getBoolean returns false for a missing key, so an absent flag also turns
        // swipe-to-refresh off. Null arguments leave it on.
        if (arguments?.getBoolean(ARGS_ENABLE_SWIPE_TO_REFRESH) == false) {
            customDetailFragment.disableSwipeLayout()
        }

        // The bar stays visible until visibleProgressBarFlow emits false.
        binding.progressBar.visibility = View.VISIBLE

        // collectAsState recomposes the tab bar each time the view model's back or forward state
        // changes.
        binding.toolbar.setContent {
            val viewModelCanGoBack by viewModel.canGoBack.collectAsState()
            val viewModelCanGoForward by viewModel.canGoForward.collectAsState()
            // Reload and close are always enabled. Only back and forward follow the web view's
            // history.
            WebViewTabBar(
                canGoBack = viewModelCanGoBack,
                tapOnGoBack = {
                    customDetailFragment.goBack()
                },
                canGoForward = viewModelCanGoForward,
                tapOnGoForward = {
                    customDetailFragment.goForward()
                },
                canReload = true,
                tapOnReload = {
                    customDetailFragment.reload()
                },
                canClose = true,
                tapOnClose = {
                    setFragmentResult(
                        requestKey = arguments?.getString(REQUEST_KEY) ?: "",
                        result = bundleOf(KEY_BUNDLE to RESULT_CLOSE),
                    )

                    if (arguments?.getBoolean(ARGS_FINISH_ACTIVITY_ON_DISMISS) == true) {
                        // The finish flag reads false when it is missing, so that case detaches
                        // and removes this fragment instead.
                        activity?.finish()
                    } else {
                        // Detach and remove run in one transaction on the parent manager, which
                        // takes this fragment off the screen without closing the activity.
                        parentFragmentManager.commit {
                            detach(this@TabWebViewFragment)
                            remove(this@TabWebViewFragment)
                        }
                    }
                }
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view and the child. Collectors still running use safe calls and then do
        // nothing.
        _binding = null
        customDetailFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle cancels these collectors on STOP and starts them again on START, and
        // the view lifecycle scope ends them when the view is destroyed. If the child is null at
        // launch, the null flow ends that block at once.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    customDetailFragment?.enableGoBackFlow?.collect {
                        viewModel.updateCanGoBack(it)
                    }
                }
                launch {
                    customDetailFragment?.enableGoForwardFlow?.collect {
                        viewModel.updateCanGoForward(it)
                    }
                }

                launch {
                    customDetailFragment?.progressFlow?.collect {
                        // Each emitted value animates the bar toward the new progress.
                        _binding?.progressBar?.updateProgressWithAnimation(it)
                    }
                }

                launch {
                    customDetailFragment?.visibleProgressBarFlow?.collect {
                        _binding?.progressBar?.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    // Tints the progress drawable with the navigation bar's back button colour.
                    // SRC_IN keeps the drawable's shape and replaces its colour, and a new tint is
                    // applied each time the settings emit.
                    applicationDesignSettingsUseCase.observe().collect {
                        _binding?.progressBar?.progressDrawable
                            ?.setColorFilter(
                                it.navigationBar.backButtonColor,
                                PorterDuff.Mode.SRC_IN
                            )
                    }
                }
            }
        }
    }

    private val binding get() = _binding!!
    private val requestKey: String?
        get() = arguments?.getString("request_key")
    private val finishActivityOnDismiss: Boolean
        get() = arguments?.getBoolean("finish_activity_on_dismiss") ?: true

    var detailFragment: YLCustomDetailFragment? = null

    private fun initBinds() {
        binding.onClose = {
            requestKey?.let {
                setFragmentResult(
                    it,
                    bundleOf("tabwebview_bundle_key" to "close")
                )
            }
            if (finishActivityOnDismiss) {
                requireActivity().finish()
            }
        }
        binding.onReload = { detailFragment?.reloadWebView() }
    }

    private suspend fun collectTabWebViewLifecycle() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { collectGoBackFlow() }
            launch { collectGoForwardFlow() }
        }
    }

    private suspend fun collectGoBackFlow() {
        detailFragment?.enableGoBackFlow?.collect {
            binding.onGoBack = { detailFragment?.goBackWebView() }
            binding.isActiveBackBtn = it
        }
    }

    private suspend fun collectGoForwardFlow() {
        detailFragment?.enableGoForwardFlow?.collect {
            binding.onGoForward = { detailFragment?.goForwardWebView() }
            binding.isActiveForwardBtn = it
        }
    }

}

package li.yapp.sdk.features.webview.presentation.view

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@FlowPreview
@AndroidEntryPoint
open class TabWebViewFragment : Fragment() {

    private val binding get() = _binding!!
    private val requestKey: String?
        get() = arguments?.getString("request_key")
    private val finishActivityOnDismiss: Boolean
        get() = arguments?.getBoolean("finish_activity_on_dismiss") ?: true

    var detailFragment: YLCustomDetailFragment? = null

    private fun initBinds() {
        // The result is only sent when a request key was supplied; finishing the activity is
        // decided separately, so both, either or neither may happen.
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
        // Collection restarts on each STARTED and is cancelled on STOPPED, so button state is
        // rebuilt after returning to the foreground.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow gets its own coroutine because collect suspends until the flow ends, so
            // collecting both in one would block the second.
            launch { collectGoBackFlow() }
            launch { collectGoForwardFlow() }
        }
    }

    private suspend fun collectGoBackFlow() {
        // If detailFragment is null when this runs, nothing is collected until the next restart of
        // the lifecycle block.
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

package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.Fragment
import li.yapp.sdk.core.presentation.extension.hideErrorView

class YLPDFFragment : Fragment() {

    /**
     * A missing argument bundle or "path" key gives an empty path rather than null.
     */
    private val path by lazy { arguments?.getString("path") ?: "" }
    /**
     * Defaults to false both when no arguments exist and when the key is absent.
     */
    private val deleteWhenDestroy by lazy { arguments?.getBoolean("deleteOnDestroy", false) ?: false }

    private fun initView() {
        binding.onRetry = {
            hideErrorView()
            loadPdfFile()
        }
        binding.onClose = this::close
    }

    private fun close() {
        parentFragmentManager.U()
    }
}

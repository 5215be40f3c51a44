package li.yapp.sdk.core.presentation.view.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router

/**
 * Shows the screen of an API link in a dialog over the current screen. The screen is the one
 * the router gives for the link; it lives in the dialog's own child fragment manager, so
 * [isInPopup] is true for it and for its children.
 */
@AndroidEntryPoint
class FragmentPopupDialog : Hilt_FragmentPopupDialog() {

    @Inject
    lateinit var router: Router

    companion object {
        private const val ARG_URI = "uri"
        private const val TAG = "FragmentPopupDialog"

        fun show(fragmentManager: FragmentManager, uri: Uri) {
            FragmentPopupDialog().apply {
                arguments = Bundle().apply { putString(ARG_URI, uri.toString()) }
            }.show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContainerView(requireContext()).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        val url = requireArguments().getString(ARG_URI).orEmpty()
        // A link without a screen in this app leaves nothing to show: the dialog closes.
        val (fragmentClass, arguments) =
            YLRouter.getFragmentClassWithArgument(requireContext(), url) ?: run {
                dismissAllowingStateLoss()
                return
            }
        childFragmentManager.commit {
            replace(view.id, fragmentClass, arguments)
        }
    }
}

package li.yapp.sdk.core.presentation.view.dialog

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.composable.PopupCloseButton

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
        private const val STATE_CONTAINER_ID = "containerId"

        fun show(fragmentManager: FragmentManager, uri: Uri) {
            FragmentPopupDialog().apply {
                arguments = Bundle().apply { putString(ARG_URI, uri.toString()) }
            }.show(fragmentManager, TAG)
        }
    }

    /** The id of the container that holds the page. */
    private var containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { containerId = it.getInt(STATE_CONTAINER_ID, containerId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CONTAINER_ID, containerId)
    }

    /**
     * The page in a box (the dialog window's background, over the dimmed screen) under the close
     * button of the popup settings.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        addView(ComposeView(context).apply {
            setContent { PopupCloseButton(Modifier.wrapContentSize().clickable { dismiss() }) }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        addView(FragmentContainerView(context).apply { id = containerId }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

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
            replace(containerId, fragmentClass, arguments)
        }
    }
}

/*
 * Shows one child fragment for a link inside a bottom sheet. A web-view link gets a
 * TabWebViewFragment; any other link gets a YLRootFragment built from a fake entry. While the
 * sheet exists, a custom route catches navigation for every target: it reports the destination URL
 * to the parent, opens that destination and dismisses the sheet. Cancelling reports a null URL
 * under the same request key, so the parent can tell a cancel from a redirect. Build the sheet
 * with newInstance so the link argument is set.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.interfaces.IgnoreNavigationBarTitleSourceForDescendants
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogFragmentBaseBottomSheetBinding
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * TabWebViewFragment または YLRootFragment が挿入される Dialog
 */
@AndroidEntryPoint
@IgnoreNavigationBarTitleSourceForDescendants
class YLFragmentBaseBottomSheetDialog : Hilt_YLFragmentBaseBottomSheetDialog() {

    @Inject
    lateinit var router: Router

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: DialogFragmentBaseBottomSheetBinding


    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A null URL tells the parent that the user closed the sheet without choosing a
        // destination.
        setFragmentResult(REQUEST_KEY_REDIRECT_TRANSITION, bundleOf(EX_TRANSITION_URL to null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route is registered in onCreate with this fragment's lifecycle, so it is in place
        // before any child can navigate.
        router.addCustomRoute(
            Router.CustomRoute(Router.CustomRoute.RoutingTarget.All, true) { dst ->
                setFragmentResult(REQUEST_KEY_REDIRECT_TRANSITION, bundleOf(EX_TRANSITION_URL to dst.url))
                // The result is set before the activity starts and before dismiss, so the parent
                // gets the URL even though the sheet closes right after.
                dst.gotoActivity(requireContext())
                dismiss()
            },
            lifecycle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The peek height is set when the dialog is shown, and only if it is a
            // BottomSheetDialog, since other dialog types have no behavior to adjust.
            setOnShowListener { dialogInterface ->
                if (dialogInterface is BottomSheetDialog) {
                    dialogInterface.behavior.peekHeight =
                        resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogFragmentBaseBottomSheetBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no link argument, no child is added and the sheet stays empty.
        val url = arguments?.getString(ARGS_LINK) ?: return
        val fragment = if (YLAPIUtil.isWebViewLink(requireContext(), url)) {
            // The knob bar is hidden for web content and shown for root content.
            binding.knobBar.visibility = View.GONE
            // Results come from the child TabWebViewFragment under RESULT_KEY: its close button
            // closes the sheet (links it opens go through the custom route above); bound to the
            // view lifecycle so it goes away with the view.
            childFragmentManager.setFragmentResultListener(RESULT_KEY, viewLifecycleOwner) { _, bundle ->
                if (bundle.getString(TabWebViewFragment.KEY_BUNDLE) == TabWebViewFragment.RESULT_CLOSE) {
                    dismiss()
                }
            }
            // 結果を受け取る専用にする
            TabWebViewFragment.newInstance(url, finishActivityOnDismiss = false, requestKey = RESULT_KEY)
        } else {
            binding.knobBar.visibility = View.VISIBLE
            // The root fragment gets its content as a JSON entry under "entry", built from the
            // link by makeFakeEntry.
            YLRootFragment().apply {
                arguments = bundleOf("entry" to YLGsonUtil.gson().toJson(YLCommonEntry.makeFakeEntry(this@YLFragmentBaseBottomSheetDialog.requireContext(), url)))
            }
        }

        // Added only when no child is present yet; after a restore the child is restored.
        if (childFragmentManager.findFragmentById(R.id.content) == null) {
            childFragmentManager.commit {
                add(R.id.content, fragment)
            }
        }
    }

    companion object {
        private const val ARGS_LINK = "ARGS_LINK"
        private const val RESULT_KEY = "bottom_sheet_request_key"

        const val REQUEST_KEY_REDIRECT_TRANSITION = "REQUEST_KEY_REDIRECT_TRANSITION"
        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
        const val EX_TRANSITION_TYPE = "EX_TRANSITION_TYPE"

        /**
         * This is the way shown here to put the link under ARGS_LINK, which onViewCreated
         * requires.
         */
        fun newInstance(
            link: String
        ) = YLFragmentBaseBottomSheetDialog().apply {
            arguments = bundleOf(
                ARGS_LINK to link
            )
        }
    }
}

/*
 * Shows a bottom sheet dialog that hosts a YLRootFragment built from the link passed in its
 * arguments, and reports where the user went through the fragment result API. newInstance stores
 * the link, onCreate sets the theme, onCreateView inflates and styles the navigation bar border
 * and the knob, and onViewCreated adds the hosted fragment into the content container. When the
 * hosted fragment redirects, onRedirect posts the link's href under
 * REQUEST_KEY_REDIRECT_TRANSITION and closes the sheet. A cancel posts the same key with a null
 * URL, so a listener receives a result in both cases.
 */
package li.yapp.sdk.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import bottomsheet.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogFragmentBaseBottomSheetBinding
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

internal class YLFragmentBaseBottomSheetDialog : BottomSheetDialogFragment(), YLRootFragment.OnRedirectListener {
    companion object {
        private const val ARGS_LINK = "ARGS_LINK"

        const val REQUEST_KEY_REDIRECT_TRANSITION = "REQUEST_KEY_REDIRECT_TRANSITION"
        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"

        /**
         * The link is kept in the arguments Bundle so it survives fragment re-creation;
         * onViewCreated reads it back, and a dialog built without it shows no content.
         */
        fun newInstance(link: String): YLFragmentBaseBottomSheetDialog {
            val args = Bundle()
            args.putString(ARGS_LINK, link)
            val fragment = YLFragmentBaseBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: DialogFragmentBaseBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the theme is
        // not applied to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set before the dialog is returned, so it is in place for the first show.
        dialog.setOnShowListener(BottomSheetShowListener(this))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root itself.
        binding = DialogFragmentBaseBottomSheetBinding.inflate(inflater, container, false)

        val navigationBarBorderWeight =
            resources.getDimension(R.dimen.navigation_bar_border_weight).toInt()
        val border = GradientDrawable().apply {
            setStroke(navigationBarBorderWeight, Color.parseColor("#eeeeee"))
        }
        // TODO: 色パターンを把握
        binding.navigationBar.background =
            LayerDrawable(arrayOf(border)).apply {
                // The layer is pushed out by the stroke width on the left, top and right but not
                // the bottom. With a weight of 2px, those three strokes move 2px past the view's
                // edges, leaving only a bottom line.
                val inset = -navigationBarBorderWeight
                setLayerInset(0, inset, inset, inset, 0)
            }

        val knobRadius = resources.getDimension(R.dimen.dialog_fragment_bottom_sheet_knob_radius)
        // This draws a rounded grey knob whose corner radius comes from a dimension resource.
        binding.knob.background = GradientDrawable().apply {
            setColor(Color.parseColor("#cccccc"))
            setCornerRadius(knobRadius)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val link = arguments?.getString(ARGS_LINK)
        // With no link, no child fragment is added and the sheet stays empty.
        link ?: return
        val containerFragment = YLRootFragment()
        // The hosted fragment reads "entry" as the JSON of a fake entry built from the link.
        containerFragment.arguments = bundleOf(
            "entry" to YLGsonUtil.gson().toJson(YLCommonEntry.makeFakeEntry(link))
        )
        // The listener is registered before the commit, so every redirect from the hosted fragment
        // reaches onRedirect.
        containerFragment.setOnRedirectListener(this)
        // The child fragment manager ties the hosted fragment's lifecycle to this dialog.
        childFragmentManager.beginTransaction()
            .add(R.id.content, containerFragment, null)
            .commit()
    }

    override fun onRedirect(link: YLLink): Boolean {
        // The result is set before dismiss() so the listener gets the href. dismiss() does not
        // call onCancel, so a redirect produces one result.
        setFragmentResult(
            REQUEST_KEY_REDIRECT_TRANSITION, bundleOf(
                EX_TRANSITION_URL to link.href
            )
        )
        dismiss()
        return true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as a back press or a tap outside the sheet, sends a null URL so the
        // listener can tell it apart from a redirect.
        setFragmentResult(REQUEST_KEY_REDIRECT_TRANSITION, bundleOf(
            EX_TRANSITION_URL to null
        ))
    }
}

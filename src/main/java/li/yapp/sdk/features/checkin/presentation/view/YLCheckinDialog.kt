/*
 * Builds a plain Dialog from a layout and fills it from the arguments that newInstance set.
 * Tapping the stamp button passes the stored link to the completion listener and then dismisses
 * the dialog. The completion animation is prepared when the dialog is built and starts on resume.
 * The listener lives only in a field and not in the arguments, so a dialog recreated by the system
 * has no listener, and its button only dismisses it.
 */
package li.yapp.sdk.features.checkin.presentation.view

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R

/**
 * The completed check-in at a shop: its name, the completion message and animation; the button
 * hands the shop's link to the listener.
 */
class YLCheckinDialog : DialogFragment() {

    /** Told the link to go on to when the user leaves the completed check-in. */
    interface OnCheckinCompletionListener {
        fun onCheckinCompleted(linkURL: String)
    }

    private var completionListener: OnCheckinCompletionListener? = null
    /**
     * Holds the image's background once it proves to be an AnimationDrawable; it stays null
     * otherwise, and no animation runs.
     */
    private var checkinAnimation: AnimationDrawable? = null

    fun setCheckinCompletionListener(listener: OnCheckinCompletionListener?) {
        completionListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.YLDialogTheme)
        // A tap outside the dialog does not close it; the stamp button is the way out.
        dialog.setCanceledOnTouchOutside(false)
        // requestFeature has to come before setContentView, because the platform refuses window
        // features once content has been added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_checkin)
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Missing arguments give empty strings, so the texts are blank and the listener receives
        // an empty link.
        val link = arguments?.getString(ARGS_LINK).orEmpty()
        dialog.findViewById<TextView>(R.id.content_text)?.text = arguments?.getString(ARGS_TITLE).orEmpty()
        dialog.findViewById<TextView>(R.id.sub_content_text)?.text = arguments?.getString(ARGS_MESSAGE).orEmpty()
        dialog.findViewById<Button>(R.id.get_stamp_button)?.setOnClickListener {
            completionListener?.onCheckinCompleted(link)
            dismiss()
        }
        dialog.findViewById<ImageView>(R.id.checkin_completion)?.let { image ->
            image.setBackgroundResource(R.drawable.checkin_completion_animation)
            // The safe cast leaves checkinAnimation null if the drawable is not an animation.
            checkinAnimation = image.background as? AnimationDrawable
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The animation starts on each resume, once the dialog is showing.
        checkinAnimation?.start()
    }

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_LINK = "ARGS_LINK"

        fun newInstance(title: String, message: String, linkURL: String): YLCheckinDialog =
            YLCheckinDialog().apply {
                arguments = bundleOf(ARGS_TITLE to title, ARGS_MESSAGE to message, ARGS_LINK to linkURL)
            }
    }
}

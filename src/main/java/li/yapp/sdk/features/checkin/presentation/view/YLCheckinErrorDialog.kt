/*
 * Builds an AlertDialog from the arguments set by newInstance. The button listeners live in fields
 * and not in the arguments, so a dialog recreated by the system shows its buttons, and they only
 * close it.
 */
package li.yapp.sdk.features.checkin.presentation.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A check-in message with a positive button and, when its text is given, a negative one; each
 * button runs its listener and closes the dialog.
 */
class YLCheckinErrorDialog : DialogFragment() {

    private var positiveClickListener: PositiveClickListener? = null
    private var negativeClickListener: NegativeClickListener? = null

    fun setPositiveClickListener(listener: PositiveClickListener?) {
        positiveClickListener = listener
    }

    fun setNegativeClickListener(listener: NegativeClickListener?) {
        negativeClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the dialog was not created through newInstance.
        val args = requireArguments()
        return AlertDialog.Builder(requireActivity())
            .setMessage(args.getString(ARGS_MESSAGE))
            .setPositiveButton(args.getString(ARGS_POSITIVE)) { _, _ -> positiveClickListener?.onClick() }
            .apply {
                // A null negativeText is stored as null, so getString returns null here and the
                // dialog gets only the positive button.
                args.getString(ARGS_NEGATIVE)?.let { text ->
                    setNegativeButton(text) { _, _ -> negativeClickListener?.onClick() }
                }
            }
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }

    companion object {
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_POSITIVE = "ARGS_POSITIVE"
        private const val ARGS_NEGATIVE = "ARGS_NEGATIVE"

        fun newInstance(message: String, positiveText: String, negativeText: String?): YLCheckinErrorDialog =
            YLCheckinErrorDialog().apply {
                arguments = bundleOf(ARGS_MESSAGE to message, ARGS_POSITIVE to positiveText, ARGS_NEGATIVE to negativeText)
            }
    }
}

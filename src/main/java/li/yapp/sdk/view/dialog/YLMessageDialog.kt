/*
 * A DialogFragment that shows a message with up to two buttons. newInstance stores the texts in
 * the arguments, and onCreateDialog reads them to build an AlertDialog. The click listeners are
 * held in fields set after creation, and onButtonClick hands each listener the button that was
 * pressed. The listeners are not in the arguments, so a dialog recreated by the system shows its
 * buttons but calls no listener until the listeners are set again.
 */
package li.yapp.sdk.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * メッセージとボタン (はい・いいえ) だけのダイアログ
 *
 * ボタンの文言が空のボタンは表示しない。押されたボタンのリスナーを呼んでから閉じる。
 */
class YLMessageDialog : DialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        @JvmStatic
        @JvmOverloads
        fun newInstance(message: String, positiveText: String, negativeText: String = ""): YLMessageDialog =
            YLMessageDialog().apply {
                // Because the texts live in the arguments, they survive recreation of the
                // fragment.
                arguments = Bundle().apply {
                    putString(ARG_MESSAGE, message)
                    putString(ARG_POSITIVE, positiveText)
                    putString(ARG_NEGATIVE, negativeText)
                }
            }
    }

    private var positiveClickListener: View.OnClickListener? = null
    private var negativeClickListener: View.OnClickListener? = null

    /** はいボタンが押されたときの処理を設定する */
    fun setPositiveClickListener(listener: View.OnClickListener?) {
        positiveClickListener = listener
    }

    /** いいえボタンが押されたときの処理を設定する */
    fun setNegativeClickListener(listener: View.OnClickListener?) {
        negativeClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(ARG_MESSAGE).orEmpty())
        // A null or empty text leaves the button out, so with the default empty negative text only
        // the positive button appears.
        args.getString(ARG_POSITIVE)?.takeIf { it.isNotEmpty() }?.let { text ->
            builder.setPositiveButton(text) { dialog, which -> onButtonClick(dialog, which, positiveClickListener) }
        }
        args.getString(ARG_NEGATIVE)?.takeIf { it.isNotEmpty() }?.let { text ->
            builder.setNegativeButton(text) { dialog, which -> onButtonClick(dialog, which, negativeClickListener) }
        }
        return builder.create()
    }

    private fun onButtonClick(dialog: DialogInterface, which: Int, listener: View.OnClickListener?) {
        // getButton maps the pressed button's id to its view. The listener gets null when the
        // dialog is not an AlertDialog.
        val button = (dialog as? AlertDialog)?.getButton(which)
        listener?.onClick(button)
    }
}

/*
 * Shows a dialog with a title taken from its arguments and a cancel button that dismisses it. An
 * optional listener is told when the view is torn down. newInstance stores the title, and
 * onCreateDialog reads it back and wires the button. onDestroyView calls dialogCloseListener, so
 * the callback fires on every teardown path, not only after a cancel click.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import java.io.Serializable

@Instrumented
class YLGPSDialog : DialogFragment() {

    /**
     * Not stored in the arguments, so a fragment re-created by the system starts with null here
     * until a caller sets it again.
     */
    var dialogCloseListener: OnDialogCloseListener? = null

    private val cancelClickListener = View.OnClickListener {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ダイアログの外側のクリックを無効にする
        LogInstrumentation.d(TAG, "[onCreateDialog] savedInstanceState=$savedInstanceState")
        // Without an activity or a window, the default dialog from super is returned, without the
        // layout or the button.
        activity?.let {
            val dialog = Dialog(it, R.style.YLDialogTheme)
            dialog.window?.let { window ->
                dialog.setCanceledOnTouchOutside(false)
                window.requestFeature(Window.FEATURE_NO_TITLE)

                // ダイアログのサイズを指定する
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

                // レイアウト設定
                dialog.setContentView(R.layout.dialog_gps)
                LogInstrumentation.d(TAG, "[setupView] dialog=$dialog")

                val title = arguments?.getString(ARGS_TITLE, "") ?: ""
                // Missing views are skipped through safe calls here, unlike the other dialogs,
                // which assert with !!.
                val titleView = dialog.findViewById<TextView>(R.id.content_text)
                titleView?.text = title

                val cancelButton = dialog.findViewById<Button>(R.id.cancel_button)
                cancelButton?.setOnClickListener(cancelClickListener)

                return dialog
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        LogInstrumentation.d(TAG, "[onDestroyView]")
        // onDestroyView also runs when the dialog is torn down for re-creation, so the listener
        // can be called without the user closing anything.
        dialogCloseListener?.onDialogClosed()
    }

    interface OnDialogCloseListener : Serializable {
        fun onDialogClosed()
    }

    companion object {
        private val TAG = YLGPSDialog::class.java.simpleName ?: ""

        private const val ARGS_TITLE = "ARGS_TITLE"

        /**
         * The title travels in the arguments bundle, so it survives re-creation, unlike the
         * listener field.
         */
        fun newInstance(title: String): YLGPSDialog {
            LogInstrumentation.d(TAG, "[newInstance] title=$title")
            val arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
            }

            return YLGPSDialog().apply {
                setArguments(arguments)
            }
        }
    }
}

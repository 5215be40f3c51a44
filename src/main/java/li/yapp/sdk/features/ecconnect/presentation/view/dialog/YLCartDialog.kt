/*
 * Shows the cart prompt as a dialog whose body is the CartDialog composable. A press on the
 * buy-page action goes to the Callback handed to newInstance and does not close the dialog. Close
 * and continue-shopping only dismiss it.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.features.ecconnect.presentation.view.composable.CartDialog

internal class YLCartDialog : DialogFragment() {
    internal companion object {
        fun newInstance(
            callback: Callback
        ): YLCartDialog {
            return YLCartDialog().apply {
                this.callback = callback
            }
        }
    }

    internal interface Callback {
        fun openCartWeb()
    }

    private var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If there is no attached activity, or further down if the new dialog has no window, the
        // default DialogFragment dialog is returned instead of the composed one.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        return Dialog(activity).apply {
            this.window?.let { window ->
                this.setCanceledOnTouchOutside(false)
                // The no-title feature is requested before setContentView because window features
                // cannot be requested once content is set. The transparent background lets the
                // composable draw its own shape.
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(ComposeView(requireContext()).apply {
                    setContent {
                        CartDialog(
                            onClickBuyPage = { callback?.openCartWeb() },
                            onClickClose = { this@YLCartDialog.dismiss() },
                            onClickContinueShopping = { this@YLCartDialog.dismiss() },
                        )
                    }
                })
            } ?: run {
                return super.onCreateDialog(savedInstanceState)
            }
        }
    }
}

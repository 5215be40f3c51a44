/*
 * Exposes five operations on the notification dialog fragment as one Function0 chosen by the Int.
 * It returns Any, so the same class can yield Unit for layout and click work, a NotificationItem
 * parsed from the arguments, or a view-model factory. Cases 0 and 1 size the dialog: 0 sets equal
 * left and right margins on the binding root, and 1 widens the window. Any value above 3, or a
 * negative one, closes the dialog through the view model.
 */
package app.composable.screens

import android.view.ViewGroup
import android.view.WindowManager
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationDialogViewModel

class NotificationDialogAction(private val `target`: YLNotificationDialogFragment, private val switching_field: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Only case 1 uses this; it holds the window attributes that are passed back to
        // setAttributes.
        var latch: WindowManager.LayoutParams? = null
        when (this.switching_field) {
            0 -> {
                // Apply the dialog body margin to both horizontal sides of the root view
                return target.resources.getDimension(R.dimen.normal_dialog_body_horizontal_margin).let {
                    val bind1 = this@NotificationDialogAction.target.binding
                    val root = bind1.root
                    val layoutParams = root.layoutParams
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    // toInt truncates the pixel dimension, so 24.75 becomes a margin of 24 on each
                    // side.
                    val i = it.toInt()
                    marginLayoutParams.leftMargin = i
                    marginLayoutParams.rightMargin = i
                    // Assigning the params again makes the view lay itself out with the new
                    // margins.
                    root.setLayoutParams(marginLayoutParams)
                    Unit
                }
            }
            1 -> {
                // Stretch the dialog window to the full width
                val window = this.target.dialog?.window
                if (window != null) {
                    val attributes = this.target.dialog?.window?.attributes
                    if (attributes != null) {
                        // MATCH_PARENT: the window fills the screen width.
                        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                        latch = attributes
                    }
                    // setAttributes pushes the changed width to the window; editing the attributes
                    // object alone does not.
                    window.setAttributes(latch)
                }
                return Unit
            }
            2 -> {
                val bundle = this.target.arguments
                if (bundle != null) {
                    // The "entry" argument holds a NotificationItem as JSON, which is read with
                    // the gson instance from YLGsonUtil.
                    val entry = bundle.getString("entry")
                    if (entry != null) {
                        val gson = YLGsonUtil.gson()
                        val th = GsonInstrumentation.fromJson(gson, entry, NotificationItem::class.java)
                        if (th != null) {
                            return th
                        }
                    }
                }
                // This is reached when the arguments, the entry string or the parsed result is
                // null, so a dialog without its item cannot produce one.
                throw InvalidParameterException()
            }
            3 -> {
                val item = this.target.notificationItem
                // The item is read from notificationItem at call time and handed to the factory.
                val factory = YLNotificationDialogViewModel.Factory(item)
                return factory
            }
            else -> {
                this.target.viewModel.onClickCloseButton()
                return Unit
            }
        }
    }

}

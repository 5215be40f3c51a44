/*
 * Two actions for the notification list fragment: 0 hides the error view and then reloads. Any
 * other value triggers the activity's back press and does nothing when the fragment has no
 * activity.
 */
package app.composable.screens

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

class NotificationFragmentAction(private val `target`: YLNotificationFragment, private val switching_field: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (this.switching_field) {
            0 -> {
                this.target.hideErrorView()
                this.target.reloadData()
                return Unit
            }
            else -> {
                this.target.activity?.onBackPressedDispatcher?.onBackPressed()
                return Unit
            }
        }
    }

}

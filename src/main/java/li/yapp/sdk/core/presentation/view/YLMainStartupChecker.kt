/*
 * Restarts the app when nobody is signed in and stops there. Otherwise it activates the view
 * model, shows the notification dialog only if activation succeeded, and then checks Play
 * services.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.config.YLRouter

private suspend fun YLMainStartupChecker(activity: YLMainActivity) {
    val signedIn = activity.authenticationManager.isSignedIn()
    if (!signedIn) {
        YLRouter.restartApp(activity)
        return
    }

    val activated = activity.viewModel.activate()
    if (activated) {
        activity.showNotificationDialogIfNeed()
    }

    activity.checkPlayService()
}

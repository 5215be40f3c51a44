/*
 * Passes every light-status-bar value emitted by the activity's view model to the callback,
 * suspending while the flow is collected.
 */
package li.yapp.sdk.core.presentation.view

import app.core.StatusBarCallback

internal suspend fun NoNavigationBarStatusBarCollector(
    activity: NoNavigationBarActivity,
    callback: StatusBarCallback
) {
    activity.viewModel.isAppearanceLightStatusBars.collect { isAppearanceLightStatusBars ->
        callback.onAppearanceLightStatusBars(isAppearanceLightStatusBars)
    }
}

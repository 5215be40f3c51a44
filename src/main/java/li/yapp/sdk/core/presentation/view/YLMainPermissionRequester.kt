/*
 * After a 500 ms delay, waits until the activity is resumed, then requests its permissions.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.delay
import li.yapp.sdk.core.presentation.extension.awaitResumed

private suspend fun YLMainPermissionRequester(activity: YLMainActivity) {
    delay(500)
    activity.lifecycle.awaitResumed()
    activity.requestPermissions()
}

/*
 * Waits 350 ms, then finishes the activity unless it is already finishing.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.delay

private suspend fun FullScreenFinishCoroutine(activity: FullScreenFragmentActivity) {
    delay(350)
    if (!activity.isFinishing) {
        activity.finish()
    }
}

/*
 * Redirects the activity to a fake entry for a URI through YLRouter and shows any redirect error
 * message in a snackbar.
 */
package li.yapp.sdk.config

import androidx.activity.ComponentActivity
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.getAndroidContentView
import li.yapp.sdk.core.presentation.extension.makeSnackbar

internal suspend fun redirectToFakeEntrySnackbarJob(activity: ComponentActivity, uri: String) {
    val result = YLRouter.redirectToFakeEntry(activity, uri)
    // Only the Error result reaches the snackbar; every other result returns quietly.
    if (result is Router.RedirectResult.Error)
        activity.makeSnackbar(activity.getAndroidContentView(), result.errorMessage.get(activity), 0).i()
}

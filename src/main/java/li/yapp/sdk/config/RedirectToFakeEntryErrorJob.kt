/*
 * Asks YLRouter to redirect the activity to a fake entry for a URI, and shows the router's error
 * message in a snackbar on failure.
 */
package li.yapp.sdk.config

import androidx.activity.ComponentActivity
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.getAndroidContentView
import li.yapp.sdk.core.presentation.extension.makeSnackbar

internal suspend fun redirectToFakeEntryErrorJob(activity: ComponentActivity, uri: String) {
    val result = YLRouter.redirectToFakeEntry(activity, uri)
    // Only the Error result reaches the snackbar; every other result returns quietly.
    if (result is Router.RedirectResult.Error)
        activity.makeSnackbar(activity.getAndroidContentView(), result.errorMessage.get(activity), 0).i()
}

package li.yapp.sdk.core.presentation.extension

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.BaseApplication

/**
 * Snackbar callback that sets the shared warningTarget on BaseApplication back to NONE on any
 * dismissal, so makeCacheWarningSnackbar accepts new warnings again.
 */
class CacheWarningDismissCallback(private val application: BaseApplication) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        application.warningTarget = SnackbarWarningTarget.NONE
    }
}

package li.yapp.sdk.support

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.PermissionManager
import androidx.fragment.app.FragmentActivity

/**
 * Braze pushes. Its messages carry "_ab" = "true" in their data. The Braze SDK is not part of this
 * build: its pushes are recognised (so they never show as the app's own notifications) and
 * dropped with a log line, and no token goes to it.
 */
object YLBraze {
    private const val TAG = "YLBraze"
    private const val KEY_BRAZE = "_ab"

    fun isBrazePush(message: RemoteMessage): Boolean = message.data[KEY_BRAZE] == "true"

    fun handleBrazePush(application: Application, message: RemoteMessage) {
        LogInstrumentation.d(TAG, "[handleBrazePush] no Braze SDK in this build; message dropped")
    }

    /** Braze's own push permission prompt (the main screen's permission step); no SDK, no prompt. */
    fun requestPermissionsIfNeeded(activity: FragmentActivity, permissionManager: PermissionManager) {
        LogInstrumentation.d(TAG, "[requestPermissionsIfNeeded] no Braze SDK in this build")
    }

    fun registerPushToken(token: String) {
        LogInstrumentation.d(TAG, "[registerPushToken] no Braze SDK in this build")
    }
}

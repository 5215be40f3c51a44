package li.yapp.sdk.support

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.LogInstrumentation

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

    fun registerPushToken(token: String) {
        LogInstrumentation.d(TAG, "[registerPushToken] no Braze SDK in this build")
    }
}

package li.yapp.sdk.support

import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Salesforce Marketing Cloud pushes. Its messages carry "_sid" = "SFMC" in their data. The
 * Marketing Cloud SDK is not part of this build: its pushes are recognised (so they never show
 * as the app's own notifications) and dropped with a log line.
 */
object SFMC {
    private const val TAG = "SFMC"
    private const val KEY_SID = "_sid"
    private const val SID_MARKETING_CLOUD = "SFMC"

    fun isMarketingCloudPush(message: RemoteMessage): Boolean =
        message.data[KEY_SID] == SID_MARKETING_CLOUD

    fun handleMessage(message: RemoteMessage) {
        LogInstrumentation.d(TAG, "[handleMessage] no Marketing Cloud SDK in this build; message dropped")
    }

    fun onNewToken() {
        LogInstrumentation.d(TAG, "[onNewToken] no Marketing Cloud SDK in this build")
    }
}

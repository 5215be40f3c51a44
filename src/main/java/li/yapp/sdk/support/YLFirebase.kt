package li.yapp.sdk.support

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's access to Firebase Cloud Messaging: the push token of this device and the sender id
 * of the project. Firebase is set up from the build's google-services values; where it is not set
 * up (no FirebaseApp), the device has no token and the project no sender id.
 */
class YLFirebase {

    companion object {
        @JvmField
        val TAG: String = YLFirebase::class.java.simpleName
    }

    private fun firebaseApp(): FirebaseApp? =
        try {
            FirebaseApp.getInstance()
        } catch (e: IllegalStateException) {
            LogInstrumentation.d(TAG, "[firebaseApp] Firebase is not set up: ${e.message}")
            null
        }

    /** The push token of this device; "" when Firebase cannot give one. */
    suspend fun getToken(): String {
        if (firebaseApp() == null) return ""
        return suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    LogInstrumentation.d(TAG, "[instanceId][onComplete] task=$task")
                    continuation.resume(task.result.orEmpty())
                } else {
                    val exception = task.exception
                    LogInstrumentation.e(TAG, "[instanceId][onComplete] task.exception.message=${exception?.message}", exception)
                    continuation.resume("")
                }
            }
        }
    }

    /** The sender id (GCM sender id) of the Firebase project; "" when Firebase is not set up. */
    fun getSenderId(): String = firebaseApp()?.options?.gcmSenderId.orEmpty()
}

/*
 * Registers this device's push token with the server. updateToken picks the token from the push
 * permission state, requires a non-empty activation code from its argument or ActivationManager,
 * and only then calls sendToken. sendToken calls YLService.registerDevice and logs the outcome.
 */
package li.yapp.sdk.core.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.Lazy
import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.support.YLFirebase

/**
 * @property activationManager アクティベーションコードを取得するManager
 */
@Instrumented
class FirebaseCloudMessagingUseCase @Inject constructor(
    private val runtimeChecker: RuntimeChecker,
    private val apiYLService: Lazy<YLService>,
    private val ylFirebase: YLFirebase,
    private val activationManager: ActivationManager,
) {

    private suspend fun sendToken(token: String) {
        LogInstrumentation.d(TAG, "[sendToken]")
        try {
            // The Lazy YLService is resolved only here; the same token is sent as both token and
            // fcmToken, with the provider fixed to "fcm".
            val response = apiYLService.get().registerDevice(
                token = token,
                fcmToken = token,
                pushProvider = "fcm",
                senderId = ylFirebase.getSenderId()
            )
            LogInstrumentation.d(TAG, "[sendToken][success] response=${response}")
        } catch (e: Exception) {
            LogInstrumentation.e(TAG, "[sendToken][error] throwable=${e.message}")
        }
    }

    suspend fun updateToken(activationCode: String? = null) {
        // 権限がない場合、pushTokenは空文字列を使用する
        val pushToken = if (runtimeChecker.isPushPermissionGranted()) ylFirebase.getToken() else ""

        // isNullOrEmpty means an empty-string argument also falls back to the stored activation
        // code.
        val code = if (activationCode.isNullOrEmpty()) activationManager.getActivationCode() else activationCode
        // With no activation code anywhere, nothing is sent; the error log is the only trace.
        if (code.isEmpty()) {
            LogInstrumentation.e(TAG, "[instanceId][onComplete] code=$code")
            return
        }

        sendToken(token = pushToken)
    }

    /**
     * Single-method interface, so the permission check can be supplied as a lambda.
     */
    fun interface RuntimeChecker {
        fun isPushPermissionGranted(): Boolean
    }

    companion object {
        private val TAG = "FirebaseCloudMessagingUseCase"
    }
}

/*
 * Routes incoming FCM push payloads and token refreshes. onMessageReceived reads the payload map
 * and offers the message to the third-party handlers in a fixed order: Repro, then KARTE, then
 * SFMC or Braze. Anything they don't take is handled by its "id". An id of "0" can trigger a
 * layout sync. A non-empty id with non-empty text is shown to the user. onNewToken hands the token
 * to registerFcmTokenAction on the injected application scope.
 */
package li.yapp.sdk.core.service

import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
import li.yapp.sdk.core.domain.usecase.SyncLayoutSettingsUseCase
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.presentation.SystemNotificationManager
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver
import li.yapp.sdk.support.SFMC
import li.yapp.sdk.support.YLBraze
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro
import messaging.registerFcmTokenAction

@Instrumented
@AndroidEntryPoint
class YLFirebaseMessagingService : Hilt_YLFirebaseMessagingService() {
    companion object {
        private val LOG_TAG: String = YLFirebaseMessagingService::class.java.simpleName
    }

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    @Inject
    lateinit var firebaseCloudMessagingUseCase: FirebaseCloudMessagingUseCase

    @Inject
    lateinit var systemNotificationManager: SystemNotificationManager

    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var application: BaseApplication

    @Inject
    lateinit var syncLayoutSettingsUseCase: SyncLayoutSettingsUseCase

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        LogInstrumentation.d(LOG_TAG, "[onMessageReceived] message=$message")

        val data = message.data
        // A missing "message" key becomes an empty string, so the text.isNotEmpty() check below
        // drops such payloads without showing anything.
        val text = data["message"].orEmpty()
        val id = data["id"].orEmpty()
        val imageUrl = data["image-url"]
        val silentFlag = data["content-available"]

        // Reproの処理
        if (YLRepro.isReproPush(this, data)) {
            return
        }

        // KARTEの処理
        if (YLKarteTracker.handleMessage(this, message)) {
            return
        }

        // SFMCの処理
        if (SFMC.isMarketingCloudPush(message)) {
            SFMC.handleMessage(message)
        } else if (YLBraze.isBrazePush(message)) {
            // Braze
            YLBraze.handleBrazePush(application, message)
        } else if (id == "0") {
            //isPreviewによってレイアウトの同期処理の切り替え
            if (application.isPreview() && application.isAppInForeground()) {
                // The sync runs on the application scope rather than this service's lifetime, so
                // it continues after the service is torn down.
                applicationCoroutineScope.launch {
                    syncLayoutSettingsUseCase.execute()
                }
            }
        } else if (id.isNotEmpty() && text.isNotEmpty()) {
            // 判断应用是否在前台
            if (application.isAppInForeground()) {
                // 前台显示对话框
                NotificationDialogRequestReceiver.showNotificationDialogIfUnread(applicationContext, FcmId(id))
            } else {
                // 后台显示推送通知
                systemNotificationManager.notify(
                    FcmId(id),
                    text,
                    imageUrl.orEmpty()
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        LogInstrumentation.d(LOG_TAG, "[onNewToken]")

        // Uses the application scope, so registration outlives this service.
        applicationCoroutineScope.launch(Dispatchers.IO) {
            registerFcmTokenAction(token)
        }
    }
}

/*
 * Receives push messages and token refreshes. Each message goes to at most one handler, checked in
 * order: Repro pushes are dropped here, then Marketing Cloud handles its own pushes, then
 * content-available "1" triggers a silent refresh, then a non-empty id shows a notification.
 * Anything else is ignored.
 */
package li.yapp.sdk.service

import android.util.Log

import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import li.yapp.sdk.model.YLNotifier
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.support.YLFirebase
import li.yapp.sdk.support.YLMarketingCloud
import li.yapp.sdk.support.YLRepro

@AndroidEntryPoint
class YLFirebaseMessagingService : Hilt_YLFirebaseMessagingService() {

    @Inject
    lateinit var requestCacheObservable: RequestCacheObservable

    @Inject
    lateinit var notifier: YLNotifier

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        Log.d(firebaseLogTag, "[onMessageReceived] message=$message")
        message?.run {
            val messageStr = data["message"]
            val id = data["id"]
            val contentAvailable = data["content-available"]
            if (YLRepro.isReproPush(this@YLFirebaseMessagingService, data)) {
                return
            }
            if (YLMarketingCloud.isMarketingCloudPush(this)) {
                YLMarketingCloud.handleMessage(this)
            } else if (contentAvailable == "1") {
                notifier.notifyGCMSilent(requestCacheObservable)
            } else if (!id.isNullOrEmpty()) {
                notifier.notifyGCMMessage(id, messageStr)
            }
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // The new token is passed only to Repro; sendToken gets the context and cache observable,
        // and Repro may receive null.
        YLFirebase.sendToken(this, requestCacheObservable)
        YLRepro.setRegistrationID(token)
    }

    companion object {
        private val firebaseLogTag = YLFirebaseMessagingService::class.java.simpleName
    }
}

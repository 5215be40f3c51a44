/*
 * Forwards a new FCM token first to the service's token use case, then to four support helpers in
 * a fixed order; the use case and SFMC are called without the token argument.
 */
package messaging

import li.yapp.sdk.core.service.YLFirebaseMessagingService
import li.yapp.sdk.support.SFMC
import li.yapp.sdk.support.YLBraze
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro

suspend fun YLFirebaseMessagingService.registerFcmTokenAction(
    token: String
) {
    firebaseCloudMessagingUseCase.updateToken()
    YLRepro.setRegistrationID(token)
    YLKarteTracker.registerFCMToken(token)
    SFMC.onNewToken()
    YLBraze.registerPushToken(token)
}

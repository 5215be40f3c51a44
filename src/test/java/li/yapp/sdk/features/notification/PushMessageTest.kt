package li.yapp.sdk.features.notification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.content.IntentCompat
import com.google.firebase.messaging.RemoteMessage
import li.yapp.sdk.core.service.YLFirebaseMessagingService
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.run.AppRule
import li.yapp.stub.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.Collections

/** J44: messages and tokens handed to the app's messaging service, as Firebase would hand them in. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @get:Rule
    val run = AppRule()
    private lateinit var app: Application
    private val deviceRequests = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        app = run.application()
        run.server().on("POST", "/api/device") { _, _, body, _ ->
            deviceRequests.add(body)
            StandInServer.Response.json(200, "{}")
        }
    }

    private fun service(): YLFirebaseMessagingService =
        Robolectric.buildService(YLFirebaseMessagingService::class.java).create().get()

    private fun push(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun pushWithTheAppInTheBackgroundEndsInASystemNotificationThatOpensIt() {
        service().onMessageReceived(push("id" to "push-2", "message" to "All coats 20% off until Sunday."))

        val notification = waitFor { posted().firstOrNull() }
        assertNotNull("no notification posted", notification)
        assertEquals(
            "All coats 20% off until Sunday.",
            notification!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
        )
        // A tap starts the app's launcher with the push id, for the dialog at start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, tap.component)
        assertEquals(FcmId("push-2"), IntentCompat.getParcelableExtra(tap, "fcmId", FcmId::class.java))
    }

    @Test
    fun messagesWithoutTextOrForOtherServicesPostNothing() {
        val service = service()
        // no text; the layout-sync id "0" outside a preview build; a Marketing Cloud and a Braze push
        service.onMessageReceived(push("id" to "push-9"))
        service.onMessageReceived(push("id" to "0", "message" to "sync"))
        service.onMessageReceived(push("id" to "push-8", "message" to "from SFMC", "_sid" to "SFMC"))
        service.onMessageReceived(push("id" to "push-7", "message" to "from Braze", "_ab" to "true"))
        // a message of the app's own after them is still shown, so the ones above were not lost in a queue
        service.onMessageReceived(push("id" to "push-1", "message" to "Thank you for installing the app."))

        val notification = waitFor { posted().firstOrNull() }
        assertNotNull(notification)
        Thread.sleep(300)
        waitFor(300) { null }
        assertEquals(1, posted().size)
        assertEquals("Thank you for installing the app.", posted()[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun theStartRegistersTheDeviceWithThePushTokenThatFirebaseAlsoHandsTheService() {
        run.launch()
        val tokens = { deviceRequests.mapNotNull { Regex("(?:^|&)token=([^&]+)").find(it)?.groupValues?.get(1) } }
        // the start's registration, then the one of onNewToken (Firebase hands the service the new token)
        assertTrue(deviceRequests.toString(), run.await { tokens().size == 2 })
        assertTrue(ShadowLog.getLogsForTag("YLFirebaseMessagingService").any { it.msg == "[onNewToken]" })
        assertEquals(tokens()[0], tokens()[1])
        assertTrue(deviceRequests[0], deviceRequests[0].contains("push_provider=fcm&sender_id=100000000000"))

        // A later token is registered too when the service is stopped right after handing it over.
        Robolectric.buildService(YLFirebaseMessagingService::class.java).create().apply { get().onNewToken("token-2") }.destroy()
        assertTrue(deviceRequests.toString(), run.await { tokens().size == 3 })
    }
}

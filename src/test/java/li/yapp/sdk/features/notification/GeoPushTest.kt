/*
 * Drives the app's geofence receiver under Robolectric and checks which geo pushes end up as
 * system notifications. The first test syncs the notification history so the app registers its
 * geofence PendingIntent. It then rebuilds that intent with a transition's extras and hands it to
 * the receiver, polling with waitFor for the posted text and for "geo-1" in the history. The
 * second test calls notifyGeoMessage directly with built NotificationItem values, some first
 * marked read through ReadNotificationUseCase, so do-not-disturb terms and frequencies decide
 * which two of four are posted. setUp must run first, since component() and posted() use app.
 */
package li.yapp.sdk.features.notification

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import app.di.factory.AppComponent
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.util.YLISO8601Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * J45: a geofence event handed to the app's receiver (as Play services would, on the intent the app
 * registered) ends in the geo push's notification; do-not-disturb terms and the delivery
 * frequency hold it back.
 */
@RunWith(RobolectricTestRunner::class)
class GeoPushTest {
    @get:Rule
    val run = AppRule()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = run.application()
        // The fine-location permission is granted before each test, so the geofence path the tests
        // drive has location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Casts the application to YappliApplication to reach the Hilt-generated AppComponent, from
     * which the use cases are fetched.
     */
    private fun component() = (app as YappliApplication).generatedComponent() as AppComponent

    /**
     * Robolectric's NotificationManager shadow lists every notification posted so far; the tests
     * poll it rather than wait on a callback.
     */
    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun enteringTheServedAreaNotifiesAndKeepsTheGeoPushInTheHistory() {
        val history = component().notificationHistoryUseCase.get() as NotificationHistoryUseCase
        // The feed sync registers the geofences of its geo-push settings.
        assertTrue(runBlocking { history.sync() }.isSuccess)
        // FLAG_NO_CREATE makes this return only an existing matching PendingIntent, so it finds
        // the one the sync registered, or null if none was registered; the intent must target the
        // same receiver with request code 0 to match.
        val registered = PendingIntent.getBroadcast(
            app, 0, Intent(app, YLGeoFenceBroadcastReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE,
        )
        assertNotNull("no geofence registered", registered)
        // Starts from a copy of the registered intent and adds the transition type, the fence list
        // as serialized SafeParcelable bytes, and a triggering location; the fence id "geo-1" is
        // the id the history check looks for.
        val event = Intent(shadowOf(registered).savedIntent)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra(
                "com.google.android.location.intent.extra.geofence_list",
                arrayListOf(SafeParcelableSerializer.serializeToBytes(fence("geo-1") as SafeParcelable)),
            )
            .putExtra("com.google.android.location.intent.extra.triggering_location", Location("fused"))

        // Called directly rather than broadcast, so the receiver starts on the test thread and its
        // background work runs while waitFor idles the looper.
        YLGeoFenceBroadcastReceiver().onReceive(app, event)

        // waitFor idles the main looper in 50 ms steps for up to 15 s, until a notification has
        // been posted.
        val notification = waitFor { posted().firstOrNull() }
        assertNotNull("no notification posted", notification)
        assertEquals("You are close to the station shop: drop in for a coffee.", text(notification!!))
        // Each probe reads the first emission of observe() and gives null until an item with id
        // "geo-1" is present, so polling goes on.
        val items = waitFor { runBlocking { history.observe().first() }.takeIf { list -> list.any { it.id == "geo-1" } } }
        assertNotNull("the geo push is not in the history", items)
    }

    @Test
    fun doNotDisturbTermsAndTheFrequencyHoldGeoPushesBack() {
        val receiver = YLGeoFenceBroadcastReceiver()
        // notifyGeoMessage is called on this same receiver below, so it relies on the receiver
        // having handled a first intent here.
        receiver.onReceive(app, Intent()) // no event: only injects
        val read = component().readNotificationUseCase.get() as ReadNotificationUseCase
        // One hour in milliseconds, 3 600 000, used to place the do-not-disturb terms around now.
        val hour = 3600 * 1000L
        val now = System.currentTimeMillis()

        // inside a do-not-disturb term: held back
        runBlocking { receiver.notifyGeoMessage(app, geoPush("dnd", "quiet", disturbed = term(now - hour, now + hour))) }
        // read a minute ago, delivered at most once an hour: held back
        val recent = geoPush("often", "too often", frequency = 3600)
        // Marks the item read now; with a frequency of 3600 s the next delivery inside the hour is
        // held back.
        runBlocking { read.setReadItem(recent) }
        runBlocking { receiver.notifyGeoMessage(app, recent) }
        // a term that is over, and a frequency whose interval has passed since the last read: shown
        runBlocking { receiver.notifyGeoMessage(app, geoPush("past", "after the term", disturbed = term(now - 3 * hour, now - 2 * hour))) }
        val rare = geoPush("rare", "once a second", frequency = 1)
        runBlocking { read.setReadItem(rare) }
        // 1.1 s is more than the 1 s frequency of "rare", so its interval has passed since
        // setReadItem when it is sent.
        Thread.sleep(1100)
        runBlocking { receiver.notifyGeoMessage(app, rare) }

        // Waits until the two expected notifications are posted before checking that no other was
        // posted.
        waitFor { posted().takeIf { it.size >= 2 } }
        // The extra sleep and idle give any held-back push that was posted late time to show up
        // before the set is compared.
        Thread.sleep(300)
        // The probe always gives null, so this only runs the looper for the full 300 ms.
        waitFor(300) { null }
        // A set comparison ignores the order of posting; "quiet" and "too often" must not appear.
        assertEquals(setOf("after the term", "once a second"), posted().map { text(it) }.toSet())
    }

    /**
     * Builds an enter-only, never-expiring circular fence with the given request id; its radius of
     * 200 matches the u=200 of geoPushRegion below.
     */
    private fun fence(id: String): Geofence = Geofence.Builder()
        .setRequestId(id)
        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
        .setCircularRegion(35.681236, 139.767125, 200f)
        .setExpirationDuration(Geofence.NEVER_EXPIRE)
        .build()

    /**
     * Formats both ends in UTC with an offset pattern and joins them with "/", the ISO 8601
     * interval form, which YLISO8601Date.parse reads as one term; for example, term(now - hour,
     * now + hour) spans the current time.
     */
    private fun term(from: Long, to: Long): List<YLISO8601Date> {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return listOf(YLISO8601Date.parse(format.format(Date(from)) + "/" + format.format(Date(to))))
    }

    /**
     * Builds a GEO_FENCE item with a fixed publishedDate; "dnd" and "past" keep the default
     * frequency 0, and the frequency items keep an empty disturbed list.
     */
    private fun geoPush(id: String, body: String, frequency: Int = 0, disturbed: List<YLISO8601Date> = emptyList()) =
        NotificationItem(
            id = id,
            type = NotificationItem.Type.GEO_FENCE,
            title = "Geo push",
            body = body,
            imageUrl = "",
            tags = emptyList(),
            publishedDate = Date(1_700_000_000_000L),
            geoPushRegion = "geo:35.681236,139.767125;u=200",
            geoPushFrequency = frequency,
            entry = YLNotificationJSON.Entry(),
            geoPushDisturbedDates = disturbed,
        )
}

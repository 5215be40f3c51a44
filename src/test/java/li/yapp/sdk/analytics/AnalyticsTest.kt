package li.yapp.sdk.analytics

import android.app.Application
import android.os.Looper
import app.di.factory.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import li.yapp.YappliApplication
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.database.YappliAnalyticsData
import li.yapp.sdk.model.database.YappliAnalyticsDataDao
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Collections
import java.util.Date
import java.util.Locale

/** J48: events are queued in the app's database and sent by its worker to POST api/analytics. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class AnalyticsTest {
    private lateinit var app: Application
    private lateinit var server: StandInServer
    private val sent = Collections.synchronizedList(mutableListOf<String>())
    @Volatile
    private var serverFails = false

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        server = StandInServer.start(File("data/example"), 0)
        server.on("POST", "/api/analytics") { _, _, body, _ ->
            if (serverFails) {
                StandInServer.Response.json(500, "{}")
            } else {
                sent.add(body)
                StandInServer.Response.json(200, "{}")
            }
        }
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun component() = (app as YappliApplication).generatedComponent() as AppComponent

    private fun dao() = component().yappliAnalyticsDataDaoProvider.get() as YappliAnalyticsDataDao

    private fun <T> waitFor(timeoutMillis: Long = 20_000, probe: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        return probe()
    }

    @Test
    fun openingANotificationFromTheHistorySendsItsEventToTheServer() {
        val session = AppSession(app, File("target/test-app"))
        session.launch()
        val main = waitFor { session.current() as? YLMainActivity }
        assertNotNull("the main screen did not open", main)
        (app as BaseApplication).router.startActivity(main!!, server.baseUrl() + "/api/tab/notification/1", false)
        session.waitFor(1000)

        session.tap("Winter sale")

        val body = waitFor { synchronized(sent) { sent.firstOrNull { it.contains("Push") && it.contains("Detail") } } }
        assertNotNull("no push detail event reached POST api/analytics: $sent", body)
        assertTrue(body, body!!.contains("All coats 20% off until Sunday."))
        // sent records leave the queue
        assertNotNull(waitFor { runBlocking { dao().getData(50) }.takeIf { it.isEmpty() } })
    }

    @Test
    fun theWorkerDropsRecordsOlderThanTwoDaysUnsentAndKeepsThoseTheServerRefused() {
        val proxy = component().yappliDataHubProxy()
        val threeDaysAgo = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
            .format(Date(System.currentTimeMillis() - 72 * 3600 * 1000L))
        runBlocking { dao().insert(YappliAnalyticsData(dataJson = "{\"category\":\"Old\"}", timestamp = threeDaysAgo)) }

        // the server refuses: the fresh record stays queued, the old one is gone unsent
        serverFails = true
        // sent from a background coroutine, as the app does: the proxy waits on the main thread for WorkManager
        CoroutineScope(Dispatchers.IO).launch { proxy.sendEventTracking("Coupon", "Use", "first") }
        assertNotNull(waitFor { server.requests().firstOrNull { it.startsWith("POST /api/analytics") } })
        waitFor(1000) { null }
        val left = runBlocking { dao().getData(50) }
        assertEquals(1, left.size)
        assertTrue(left[0].dataJson.contains("\"first\""))
    }
}

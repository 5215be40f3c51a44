package li.yapp.sdk.features.checkin

import android.app.Application
import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.run.AppSession
import li.yapp.sdk.run.StandInLocation
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * GPS check-in (J34) from the app's start: the More item "Check in" links to the check-in of the
 * shop "stationst"; near the shop the app sends its position, lists the shop the server names and,
 * once the shop is chosen, shows the completed check-in.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class GPSCheckinTest {
    private lateinit var app: Application
    private lateinit var server: StandInServer

    @Before
    fun start() {
        WorkManagerImpl.setDelegate(null)
        app = RuntimeEnvironment.getApplication()
        server = StandInServer.start(File("data/example"), 0)
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun nearTheShopTheCheckinSucceedsAndShowsTheShop() {
        // Location on and allowed; about 310 m north of the shop.
        StandInLocation.feed(app, 35.6840, 139.7671, 10f)
        val session = AppSession(app, File("target/test-app/checkin"))
        session.launch()
        awaitText(session, "More")
        session.tap("More")
        session.tap("Check in")
        // The fix that the started location updates receive.
        StandInLocation.feed(app, 35.6840, 139.7671, 10f)
        val choice = awaitText(session, "Station store")
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/shop/stationst/checkin?lat=35.684&lng=139.7671"))
        assertTrue(choice.toString(), choice.containsAll(listOf("Choose a shop", "Station store", "1-9-1 Marunouchi, Chiyoda")))

        session.tap("Station store")
        val done = awaitText(session, "Checked in")
        assertTrue(done.toString(), done.containsAll(listOf("Station store", "Checked in")))
    }

    companion object {
        /** The app works on its own threads: waits (up to 10 s) until [text] shows. */
        fun awaitText(session: AppSession, text: String): List<String> {
            var i = 0
            while (i++ < 100 && !session.texts().contains(text)) {
                Thread.sleep(50)
                session.waitFor(50)
            }
            return session.texts()
        }
    }
}

package li.yapp.sdk.features.checkin

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.nio.file.Files
import li.yapp.sdk.features.checkin.data.api.GPSCheckinJSON
import li.yapp.sdk.features.checkin.data.api.mapper.CheckinMapper
import li.yapp.sdk.features.checkin.presentation.view.GPSCheckinFragment
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import li.yapp.sdk.run.StandInLocation
import li.yapp.sdk.util.YLGsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's own rules of the GPS check-in, on the running app: which fixes it takes, what it shows
 * when the device cannot locate, when no shop or an error comes back, and which links it follows
 * after the check-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class GPSCheckinRulesTest {
    /**
     * Holds the copied data for one test; JUnit deletes the folder after that test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @get:Rule
    val run = AppRule()

    private lateinit var app: Application
    private lateinit var session: AppSession

    @Before
    fun start() {
        // The example data plus check-in points that answer no shop, and a shop with a relative link.
        val data = folder.newFolder("data")
        // The source path is relative to the working directory. Copying it keeps the files written
        // below out of the shared example data.
        File("data/example").copyRecursively(data)
        // An empty entry list is an answer the app reports as no shop.
        write(data, "empty0001", "[]")
        // This shop's transition link has no scheme.
        write(data, "relative1", "[" + entry("Pier store", "api/tab/shop/1") + "]")
        // The rule is pointed at the copy before the application is taken, so the server serves
        // the written points.
        app = run.data(data).application()
        session = run.session()
    }

    private fun checkin(id: String) {
        // Opens the check-in for the given point id straight on the current activity's fragment
        // manager, bypassing the More list. The short wait lets the fragment start.
        GPSCheckinFragment.startCheckin((session.current() as FragmentActivity).supportFragmentManager, id)
        session.waitFor(100)
    }

    /**
     * Keeps only the check-in calls, in the order they were sent; each one carries the position as
     * a query string.
     */
    private fun checkins() = run.server().requests().filter { it.contains("/checkin?") }

    @Test
    fun onlyAFixFinerThan500mChecksInAndAnEmptyAnswerSaysNoShop() {
        StandInLocation.feed(app, 35.6840, 139.7671, 10f)
        session.launch()
        checkin("empty0001")
        // A coarse fix is passed over: nothing is sent, the search goes on.
        StandInLocation.feed(app, 35.6840, 139.7671, 800f)
        session.waitFor(300)
        assertTrue(checkins().toString(), checkins().isEmpty())
        assertTrue(session.texts().contains("Looking for shops near you…"))

        // An accuracy of 120 m is under 500 m, so this fix is taken and sent as
        // lat=35.69&lng=139.77.
        StandInLocation.feed(app, 35.6900, 139.7700, 120f)
        val texts = run.awaitText("There is no shop to check in at near you.")
        // One check-in: the first fine fix stops the updates of both providers.
        assertEquals(listOf("GET /api/shop/empty0001/checkin?lat=35.69&lng=139.77"), checkins())
        assertTrue(texts.toString(), texts.contains("There is no shop to check in at near you."))
        assertFalse(texts.contains("Looking for shops near you…"))
    }

    @Test
    fun withLocationOffTheUserIsSentToTheSettings() {
        // Permission is granted but both providers are off, so the app cannot locate and sends
        // nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        session.launch()
        checkin("stationst")
        val texts = run.awaitText("Turn on location to check in.")
        assertTrue(texts.toString(), texts.containsAll(listOf("Turn on location to check in.", "Settings", "Cancel")))
        assertTrue(checkins().isEmpty())
        // The check-in has ended, yet the dialog's button still opens the location settings.
        session.tap("Settings")
        val started = session.startedOutside().map { it.action }
        assertTrue(started.toString(), started.contains(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @Test
    fun anUnknownPointIsAConnectionErrorAndARelativeLinkIsNotFollowed() {
        StandInLocation.feed(app, 35.6840, 139.7671, 10f)
        session.launch()
        // unknown01 is not among the points this test writes, and the app answers it with the
        // connection error.
        checkin("unknown01")
        StandInLocation.feed(app, 35.6840, 139.7671, 10f)
        assertTrue(run.awaitText("Could not connect. Please try again.").contains("Could not connect. Please try again."))
        // Dismisses the error dialog before the next check-in starts.
        session.tap("OK")

        checkin("relative1")
        StandInLocation.feed(app, 35.6841, 139.7672, 10f)
        run.awaitText("Pier store")
        session.tap("Pier store")
        run.awaitText("Checked in")
        // The completed check-in's button: a link without scheme is not opened.
        session.tap(app.getString(android.R.string.ok))
        val texts = run.awaitText("Could not connect. Please try again.")
        assertTrue(texts.toString(), texts.contains("Could not connect. Please try again."))
    }

    @Test
    fun mapperTakesTitleAddressLinkAndAnalyticsOfEachShop() {
        // The first entry comes from entry() with full analytics. The second has only a label, a
        // string value "7" and an empty transition.
        val json = YLGsonUtil.gson().fromJson(
            "{\"feed\":{\"entry\":[" + entry("Pier store", "https://app.example/stamp") + "," +
                "{\"title\":\"Gate store\",\"summary\":\"2-2 Minato\",\"transition\":{\"_href\":\"\",\"_type\":\"\"}," +
                "\"analytics\":{\"label\":\"gate\",\"value\":\"7\"}}]}}",
            GPSCheckinJSON::class.java,
        )
        val shops = CheckinMapper().mapToEntity(json)
        assertEquals(listOf("Pier store", "Gate store"), shops.map { it.title })
        assertEquals(listOf("1 Pier", "2-2 Minato"), shops.map { it.address })
        assertEquals("https://app.example/stamp", shops[0].transitionUrl)
        assertEquals("checkin", shops[0].analytics.category)
        // entry() gives no analytics value, so the value maps to null.
        assertNull(shops[0].analytics.value)
        // Values the point leaves out: empty category and action; a numeric value is taken.
        assertEquals("", shops[1].analytics.category)
        // The string "7" is read as the Long 7.
        assertEquals(7L, shops[1].analytics.value)
    }

    /**
     * Worked case: write(data, "empty0001", "[]") creates api/shop/empty0001/checkin.json under
     * data, holding a feed whose id is empty0001 and whose entry list is empty.
     */
    private fun write(data: File, id: String, entries: String) {
        val dir = File(data, "api/shop/$id").apply { mkdirs() }
        Files.write(File(dir, "checkin.json").toPath(), "{\"feed\":{\"id\":\"$id\",\"entry\":$entries}}".toByteArray())
    }

    /**
     * Builds one shop entry whose summary is always "1 Pier" and whose analytics label is the
     * title, with no value.
     */
    private fun entry(title: String, link: String) =
        "{\"title\":\"$title\",\"summary\":\"1 Pier\",\"transition\":{\"_href\":\"$link\",\"_type\":\"\"}," +
            "\"analytics\":{\"category\":\"checkin\",\"action\":\"gps\",\"label\":\"$title\"}}"
}

package li.yapp.sdk.features.checkin

import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import li.yapp.sdk.run.StandInLocation
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * GPS check-in (J34) from the app's start: the More item "Check in" links to the check-in of the
 * shop "stationst"; near the shops the app sends its position, lists the shops the server names and,
 * once a shop is chosen, shows the completed check-in; far from them it says there is none.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class GPSCheckinTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun nearTheShopTheCheckinSucceedsAndShowsTheShop() {
        // Location on and allowed; about 310 m from each of the two shops.
        val session = openCheckinAt(35.6840, 139.7671)
        val choice = run.awaitText("Station store")
        assertTrue(run.server().requests().toString(), run.server().requests().contains("GET /api/shop/stationst/checkin?lat=35.684&lng=139.7671"))
        assertTrue(choice.toString(), choice.containsAll(listOf("Choose a shop", "Station store", "1-9-1 Marunouchi, Chiyoda", "Otemachi store")))

        session.tap("Station store")
        val done = run.awaitText("Checked in")
        assertTrue(done.toString(), done.containsAll(listOf("Station store", "Checked in")))
    }

    @Test
    fun farFromEveryShopTheAppSaysThereIsNone() {
        openCheckinAt(34.0, 135.0)
        assertTrue(run.awaitText("There is no shop to check in at near you.").contains("There is no shop to check in at near you."))
    }

    /** Starts the app at the position and opens the More item "Check in"; the started location updates get the position again. */
    private fun openCheckinAt(lat: Double, lng: Double): AppSession {
        StandInLocation.feed(run.application(), lat, lng, 10f)
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        session.tap("Check in")
        StandInLocation.feed(run.application(), lat, lng, 10f)
        return session
    }
}

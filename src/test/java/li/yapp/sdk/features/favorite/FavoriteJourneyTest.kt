package li.yapp.sdk.features.favorite

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * From the app's start: the member's favourites list shows the entries the server marks, one opens,
 * and its favourite mark goes off and on again through the server, which keeps it; the list follows.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteJourneyTest {
    @get:Rule
    val run = AppRule()
    private lateinit var session: AppSession

    @Before
    fun start() {
        session = run.launch()
    }

    private fun drawnColor(mark: android.view.View): Int? =
        ((mark as android.widget.ImageView).drawable.current as android.graphics.drawable.GradientDrawable).color?.defaultColor

    @Test
    fun favouritesListOpensAFavouriteWhoseMarkTogglesOnTheServer() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // The More item "Favorites" links to api/tab/favorite/1; the app's router opens its screen.
        app.router.startActivity(session.current(), "api/tab/favorite/1")
        session.settle()
        run.awaitText("10% off")
        assertTrue(session.texts().toString(), session.texts().contains("Show this coupon at the counter."))
        // The screen's feed also holds c2, which the server's marks do not hold.
        assertFalse(session.texts().toString(), session.texts().contains("Free drink"))

        session.tap("10% off")
        run.awaitText("CODE-0001")
        assertTrue(session.texts().toString(), session.texts().contains("CODE-0001"))

        // The server lists c1 as a favourite: a tap takes it off, the coupon opened again shows it off, a tap puts it back.
        var mark = session.current().requireViewById<android.view.View>(R.id.coupon_detail_favorite)
        run.await { mark.isSelected }
        val drawnOn = drawnColor(mark)
        mark.performClick()
        run.await { !mark.isSelected }
        // The mark shows its state: off is drawn in another colour than on.
        assertNotEquals(drawnOn, drawnColor(mark))
        session.back()
        // The list, loaded again, follows the server's marks: c1 has left it.
        run.await { !session.texts().contains("10% off") }
        val syncs = run.server().requests().count { it == "GET /api/favorite" }
        app.router.startActivity(session.current(), "api/tab/coupon_detail/c1")
        run.await { run.server().requests().count { it == "GET /api/favorite" } > syncs }
        session.settle()
        mark = session.current().requireViewById(R.id.coupon_detail_favorite)
        assertFalse(mark.isSelected)
        mark.performClick()
        run.await { mark.isSelected }
        assertEquals(drawnOn, drawnColor(mark))
        session.back()
        run.awaitText("10% off")
        val changes = run.server().requests().filter { it.contains("/api/favorite/") }
        assertEquals(listOf("DELETE /api/favorite/c1", "POST /api/favorite/c1"), changes)
    }
}

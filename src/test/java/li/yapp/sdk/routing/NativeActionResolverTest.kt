/*
 * Checks which YLRouter.Action NativeActionResolver picks for a link string, with the application
 * context and no running app. The expectations: a native link with an action path names that
 * action, unknown or incomplete native links give NOT_IMPLEMENTED, and any other scheme or a
 * relative path gives NONE.
 */
package li.yapp.sdk.routing

import android.app.Application
import org.robolectric.RuntimeEnvironment
import li.yapp.sdk.config.YLRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which native action a link asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeActionResolverTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One resolver serves every call of a test.
     */
    private val resolver = NativeActionResolver()

    private fun resolve(url: String) = resolver.resolve(context, url)

    @Test
    fun nativeActionLinksNameTheirAction() {
        assertEquals(YLRouter.Action.COPY, resolve("native:/action/copy?text=abc"))
        assertEquals(YLRouter.Action.FULL_SCREEN, resolve("native:/action/full_screen?url=https%3A%2F%2Fa.example%2F"))
        assertEquals(YLRouter.Action.BOTTOM_SHEET, resolve("native:/action/bottom_sheet"))
        assertEquals(YLRouter.Action.RAKUTEN_POINT_CARD_LOGOUT, resolve("native:/action/rakuten_point_card_logout"))
    }

    @Test
    fun unknownOrIncompleteNativeLinksAreNotImplemented() {
        assertEquals(YLRouter.Action.NOT_IMPLEMENTED, resolve("native:/action/teleport"))
        assertEquals(YLRouter.Action.NOT_IMPLEMENTED, resolve("native:/action"))
        assertEquals(YLRouter.Action.NOT_IMPLEMENTED, resolve("native:/something/else"))
    }

    @Test
    fun checkInPathIsTheShopActionOnlyWithALongEnoughKey() {
        // The eight-character key passes and the three-character one falls back, so the required
        // length lies between four and eight.
        assertEquals(YLRouter.Action.SHOP, resolve("native:/abcd1234/checkin"))
        assertEquals(YLRouter.Action.NOT_IMPLEMENTED, resolve("native:/abc/checkin"))
    }

    @Test
    fun otherSchemesAreNoAction() {
        // The scheme decides: this path names an action, yet an https link gives NONE.
        assertEquals(YLRouter.Action.NONE, resolve("https://host.example/native/action/copy"))
        assertEquals(YLRouter.Action.NONE, resolve("api/tab/atom/1"))
        assertEquals(YLRouter.Action.NONE, resolve("tel:0123"))
    }
}

/*
 * Parses scroll menu JSON with the app's Gson and feeds it to ScrollMenuDataMapper, then checks
 * the settings, links, icon filters and colours of the resulting ScrollMenuData. The API host is
 * stored in shared preferences before mapping, and relative links are resolved against it.
 */
package li.yapp.sdk.features.scrollmenu

import android.app.Application
import android.graphics.Color
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** How a served scroll menu becomes the bar's items and the links of their sub-pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollMenuDataMapperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun map(json: String): ScrollMenuData =
        ScrollMenuDataMapper(app).mapToEntity(YLGsonUtil.gson().fromJson(json, YLScrollMenuJSON::class.java))

    @Test
    fun subPageLinksAreTakenOnTheApiHostAndColoursFallBack() {
        // This host must be set before map runs, because the profile's relative href is expected
        // to come back on it, port included.
        YLAPIUtil.setHostToSharedPreferences(app, "http://api.example:8080")
        // "loop": 1 turns looping on, "front" chooses the front indicator position and
        // "text_bold": 1 chooses bold text. The Shop entry has no content or appearance, so it
        // exercises every default.
        val data = map(
            """{"feed": {"appearance": {"loop": 1, "indicator_position": "front", "text_bold": 1},
               "entry": [
                 {"title": "Profile", "content": {"_src": "p.png", "filter": "color"},
                  "link": [{"_href": "api/tab/bio/1", "_rel": "alternate"}],
                  "appearance": {"title_color": "#112233", "selected_title_color": "#445566", "icon_color": "not a colour"}},
                 {"title": "Shop", "link": [{"_href": "https://shop.example/top", "_rel": "alternate"}]}
               ]}}""",
        )
        assertTrue(data.settings.enableLoop)
        assertEquals(ScrollMenuData.Settings.IndicatorSetting.Position.Front, data.settings.indicator.position)
        assertEquals(ScrollMenuData.Settings.TextStyle.Bold, data.settings.menu.textStyle)

        // Destructuring takes the first two items in their served order.
        val (profile, shop) = data.items
        // a path is a page of the API host; a full address stays as it is
        assertEquals("http://api.example:8080/api/tab/bio/1", profile.link?.href)
        assertEquals("https://shop.example/top", shop.link?.href)
        // The content's "color" filter maps to COLOR; an entry without content gets NONE.
        assertEquals(YLContent.Filter.COLOR, profile.iconFilterType)
        assertEquals(YLContent.Filter.NONE, shop.iconFilterType)
        // an unreadable icon colour takes the title colour; the selected item keeps the normal
        // background unless one is given
        assertEquals(Color.parseColor("#112233"), profile.colors.normalTab.iconColor)
        // The selected icon colour follows the selected title colour. Since no background is
        // given, the selected background is TRANSPARENT.
        assertEquals(Color.parseColor("#445566"), profile.colors.selectedTab.iconColor)
        assertEquals(Color.TRANSPARENT, profile.colors.selectedTab.backgroundColor)
        // without an appearance the app's colours apply
        assertEquals(app.getColor(li.yapp.sdk.R.color.scroll_menu_title_color), shop.colors.normalTab.titleColor)
        // A feed without appearance keeps looping off.
        assertFalse(map("""{"feed": {"entry": []}}""").settings.enableLoop)
    }
}

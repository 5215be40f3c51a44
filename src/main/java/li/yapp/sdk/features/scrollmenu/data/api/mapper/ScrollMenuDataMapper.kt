/*
 * Turns the feed's appearance into bar and indicator settings and each entry into an item with
 * normal, selected and indicator colours. Every colour string passes through parse; a missing,
 * empty or unparsable value falls back either to a colour resource read from context or to a
 * colour already resolved for the same entry. Spacing lists become Rects through rect.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import li.yapp.sdk.R
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * Maps the scroll menu JSON to [ScrollMenuData]; what the JSON leaves out takes the app's colours.
 */
class ScrollMenuDataMapper(private val context: Context) {

    fun mapToEntity(json: YLScrollMenuJSON): ScrollMenuData {
        // A feed without appearance gets the defaults: height 44dp, 14sp, normal weight, zero
        // padding and margins, radius 0, indicator behind, no loop.
        val appearance = json.feed.appearance ?: YLScrollMenuJSON.Appearance()
        return ScrollMenuData(
            items = json.feed.entry.map { mapToItem(it) },
            settings = ScrollMenuData.Settings(
                menu = ScrollMenuData.Settings.MenuSettings(
                    height = (appearance.height ?: DEFAULT_HEIGHT).dp,
                    padding = rect(appearance.padding),
                    textSize = (appearance.text_size ?: DEFAULT_TEXT_SIZE).sp,
                    textStyle = if (appearance.text_bold == 1) {
                        // Only text_bold exactly 1 gives Bold; 0 or any other number gives Normal.
                        ScrollMenuData.Settings.TextStyle.Bold
                    } else {
                        ScrollMenuData.Settings.TextStyle.Normal
                    },
                ),
                indicator = ScrollMenuData.Settings.IndicatorSetting(
                    margin = rect(appearance.indicator_margin),
                    radius = appearance.indicator_radius.dp,
                    position = if (appearance.indicator_position == "front") {
                        // Compared case-sensitively: "Front", null or any other string gives Back.
                        ScrollMenuData.Settings.IndicatorSetting.Position.Front
                    } else {
                        ScrollMenuData.Settings.IndicatorSetting.Position.Back
                    },
                ),
                enableLoop = appearance.loop == 1,
            ),
        )
    }

    private fun mapToItem(entry: YLScrollMenuJSON.Entry): ScrollMenuData.Item {
        val appearance = entry.appearance ?: YLScrollMenuJSON.EntryAppearance()
        val background = colorOrResource(appearance.background_color, R.color.scroll_menu_background_color)
        val title = colorOrResource(appearance.title_color, R.color.scroll_menu_title_color)
        // Falls back to the resolved title colour, so an entry giving only title_color "#FF0000"
        // gets a red icon too.
        val icon = color(appearance.icon_color, title)
        val normal = ScrollMenuData.TabColors(
            backgroundColor = background,
            iconColor = icon,
            titleColor = title,
        )
        // Falls back to the normal title colour; the selected icon below then falls back to this,
        // so one title_color can colour all four.
        val selectedTitle = color(appearance.selected_title_color, title)
        return ScrollMenuData.Item(
            title = entry.title.orEmpty(),
            iconPath = entry.content?.src.orEmpty(),
            iconFilterType = if (entry.content?.filter == YLContent.Filter.COLOR.text) {
                // The filter applies only when the content's filter text equals COLOR's text;
                // anything else, or no content, gives NONE.
                YLContent.Filter.COLOR
            } else {
                YLContent.Filter.NONE
            },
            colors = ScrollMenuData.Colors(
                normalTab = normal,
                selectedTab = ScrollMenuData.TabColors(
                    // Transparent unless given, so that the selected item keeps the normal
                    // background.
                    backgroundColor = parse(appearance.selected_background_color) ?: Color.TRANSPARENT,
                    iconColor = color(appearance.selected_icon_color, selectedTitle),
                    titleColor = selectedTitle,
                ),
                indicatorColor = colorOrResource(appearance.indicator_color, R.color.scroll_menu_indicator_color),
            ),
            link = entry.urlYLLink?.let { link ->
                // A sub-page's link given as a path ("api/tab/bio/1") is taken on the API host.
                YLLink(YLStringUtil.fixInnterPathToGlobalPath(context, link.href), link.type, link.title, link.rel)
            },
        )
    }

    private fun colorOrResource(value: String?, defaultResId: Int): Int =
        parse(value) ?: ContextCompat.getColor(context, defaultResId)

    private fun color(value: String?, default: Int): Int = parse(value) ?: default

    /**
     * Null for null, empty, or a string Color.parseColor rejects, such as "#12", which throws
     * IllegalArgumentException; "#RRGGBB" gets full alpha.
     */
    private fun parse(value: String?): Int? =
        if (value.isNullOrEmpty()) {
            null
        } else {
            try {
                Color.parseColor(value)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

    /**
     * Exactly four values map to left, top, right, bottom in that order; a list of three or five
     * gives all zeros. The numbers are kept as they are, with no dp conversion here.
     */
    private fun rect(values: List<Int>?): Rect =
        if (values != null && values.size == 4) {
            Rect(values[0], values[1], values[2], values[3])
        } else {
            Rect(0, 0, 0, 0)
        }

    companion object {
        /**
         * Used when height or text_size is absent; the height is taken as dp, the text size as sp.
         */
        private const val DEFAULT_HEIGHT = 44
        private const val DEFAULT_TEXT_SIZE = 14f
    }
}

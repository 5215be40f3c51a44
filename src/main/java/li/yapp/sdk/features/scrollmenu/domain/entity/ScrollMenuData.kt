/*
 * Built by the mapper and read by the bar and the pager; every colour is an already resolved ARGB
 * int, so no colour strings or nulls reach the UI. Settings apply to the whole bar, Colors to each
 * item.
 */
package li.yapp.sdk.features.scrollmenu.domain.entity

import android.graphics.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * What a scroll menu shows: its items, each with the link of its sub-page, and the look of the bar.
 */
data class ScrollMenuData(
    val items: List<Item>,
    val settings: Settings,
) {
    /**
     * Title and iconPath are empty strings rather than null; link is null when the entry has none.
     */
    data class Item(
        val title: String,
        val iconPath: String,
        val iconFilterType: YLContent.Filter,
        val colors: Colors,
        val link: YLLink?,
    )

    /**
     * selectedTab.backgroundColor is transparent unless the JSON gives one.
     */
    data class Colors(
        val normalTab: TabColors,
        val selectedTab: TabColors,
        val indicatorColor: Int,
    )

    data class TabColors(
        val backgroundColor: Int,
        val iconColor: Int,
        val titleColor: Int,
    )

    data class Settings(
        val menu: MenuSettings,
        val indicator: IndicatorSetting,
        val enableLoop: Boolean,
    ) {
        data class MenuSettings(
            val height: Dp,
            val padding: Rect,
            val textSize: TextUnit,
            val textStyle: TextStyle,
        )

        /**
         * weight is the numeric font weight for the style.
         */
        enum class TextStyle(val weight: Int) {
            Normal(400),
            Bold(700),
        }

        /**
         * margin holds the four raw numbers from the JSON, or zeros.
         */
        data class IndicatorSetting(
            val margin: Rect,
            val radius: Dp,
            val position: Position,
        ) {
            enum class Position {
                Front,
                Back,
            }
        }
    }
}

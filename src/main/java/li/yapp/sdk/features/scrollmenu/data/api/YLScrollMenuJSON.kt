package li.yapp.sdk.features.scrollmenu.data.api

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A scroll menu: a feed whose entries are the menu's items (title, icon as content, and the link of
 * the sub-page each item shows), with the look of the bar and of each item. Colours are "#RRGGBB"
 * or "#AARRGGBB" strings; spacings are [left, top, right, bottom] in dp.
 */
class YLScrollMenuJSON {

    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>() {
        var appearance: Appearance? = null
    }

    class Entry : YLEntry() {
        var appearance: EntryAppearance? = null
    }

    class Appearance {
        var height: Int? = null
        var padding: List<Int>? = null
        var text_size: Float? = null
        var text_bold: Int = 0
        var indicator_margin: List<Int>? = null
        var indicator_radius: Int = 0
        /** "front" draws the indicator over the item, anything else behind it. */
        var indicator_position: String? = null
        /** 1 when the menu (and its pages) wrap around. */
        var loop: Int = 0
    }

    class EntryAppearance {
        var background_color: String? = null
        var selected_background_color: String? = null
        var icon_color: String? = null
        var selected_icon_color: String? = null
        var title_color: String? = null
        var selected_title_color: String? = null
        var indicator_color: String? = null
    }
}

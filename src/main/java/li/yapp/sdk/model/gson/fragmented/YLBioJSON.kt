/*
 * Holds a free-layout page read by Gson: a feed whose entries are cells, and cells can nest other
 * cells in entry. A cell's look is not read by Gson directly. getCategoryAppearance scans the
 * cell's categories, passes each appearance key and term to CategoryAppearance.set, and caches the
 * result in the transient categoryAppearance field. set parses each value as a float, int, colour,
 * integer list or gravity, and a value that does not parse leaves the default.
 */
package li.yapp.sdk.model.gson.fragmented

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink

/**
 * A free-layout page: a feed of cells. Each cell's look comes from its categories with schemes
 * ending in "/ns/appearance?<key>" (term = value), read into [Entry.categoryAppearance] by
 * [Entry.getCategoryAppearance].
 */
open class YLBioJSON {

    var feed: Feed = Feed()

    open class Feed : YLFeed<Entry>()

    /**
     * A cell extends YLEntry, so title, summary, link, category and content come from the common
     * entry.
     */
    open class Entry : YLEntry() {
        /** "horizontal-scroll" for a carousel of the nested entries. */
        @SerializedName("cell_type")
        var cell_type: String = ""

        var published: String? = null
        var placeholder: String? = null
        var video: YLContent? = null
        var appearance: Appearance? = null
        var entry: List<Entry> = emptyList()

        // Transient, so Gson neither reads nor writes it; it stays null until
        // getCategoryAppearance is called.
        @Transient
        var categoryAppearance: CategoryAppearance? = null

        /** Whether the cell is the search bar. */
        val isSearchBar: Boolean
            get() = cell_type == "search-bar"

        /** Whether the cell has something to show. */
        val isValid: Boolean
            get() = !title.isNullOrEmpty() || !summary.isNullOrEmpty() || contentImageUrl != null ||
                video?._src?.isNotEmpty() == true

        /** The link that carries the accessory image (an image link; its title is the image). */
        fun findImageLink(): YLLink? = link?.firstOrNull { it._rel == "image" || it.image }

        /** Reads the appearance categories into [categoryAppearance] and returns it. */
        fun getCategoryAppearance(context: Context): CategoryAppearance {
            // A fresh object each call, so earlier results are replaced, not merged.
            val result = CategoryAppearance()
            category?.forEach { category ->
                val scheme = category.scheme
                // indexOf finds the marker anywhere in the scheme. For example,
                // "…/ns/appearance?text_color" with term "#FF0000" gives the key "text_color".
                val index = scheme.indexOf("/ns/appearance?")
                if (index >= 0) {
                    // Schemes without the marker are skipped. When two categories give the same
                    // key, the later one wins.
                    result.set(scheme.substring(index + "/ns/appearance?".length), category.term)
                }
            }
            categoryAppearance = result
            return result
        }
    }

    class Appearance {
        var background: Background? = null
        var loop: Int = 0
        var paging: Int = 0
        var vertical_align: Int = 0
        var auto_scroll: Int = 0
        var auto_scroll_time_interval: Int = 0

        class Background {
            var color: String = ""
            var image: YLContent? = null
            var repeat: Int = 0
        }
    }

    /** The look of one cell; colours are Android colour ints, spacings are [left, top, right, bottom]. */
    class CategoryAppearance {
        /**
         * Defaults used when a key is absent or its value does not parse.
         */
        var width_fraction: Float = 1.0f
        var primary_column_width_fraction: Float = 1.0f
        var background_color: Int = Color.TRANSPARENT
        var background_repeat: Int = 0
        /**
         * These spacing fields stay null unless a category gives them.
         */
        var padding: IntArray? = null
        var margin: IntArray? = null
        var border_width: IntArray? = null
        var border_color: Int = Color.TRANSPARENT
        var cell_corner_radius: Int = 0
        var cell_elevation: Float = 0f
        var image_corner_radius: Int = 0
        var text_font_size: Float = 15.0f
        var text_color: Int = Color.BLACK
        var text_gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
        var detailtext_font_size: Float = 13.0f
        var detailtext_color: Int = Color.BLACK
        var detailtext_gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
        var accessorytext_font_size: Float = 13.0f
        var accessorytext_color: Int = Color.BLACK
        var accessorytext_align: Int = Gravity.START or Gravity.CENTER_VERTICAL
        var accessoryext_gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL

        /**
         * Unknown keys fall through the when and are ignored. A bad number or colour keeps the
         * previous value, but a bad list sets padding, margin or border_width to null.
         */
        fun set(key: String, value: String) {
            when (key) {
                "width_fraction" -> value.toFloatOrNull()?.let { width_fraction = it }
                "primary_column_width_fraction" -> value.toFloatOrNull()?.let { primary_column_width_fraction = it }
                "background_color" -> color(value)?.let { background_color = it }
                "background_repeat" -> value.toIntOrNull()?.let { background_repeat = it }
                "padding" -> padding = ints(value)
                "margin" -> margin = ints(value)
                "border_width" -> border_width = ints(value)
                "border_color" -> color(value)?.let { border_color = it }
                "cell_corner_radius" -> value.toIntOrNull()?.let { cell_corner_radius = it }
                "cell_elevation" -> value.toFloatOrNull()?.let { cell_elevation = it }
                "image_corner_radius" -> value.toIntOrNull()?.let { image_corner_radius = it }
                "text_font_size" -> value.toFloatOrNull()?.let { text_font_size = it }
                "text_color" -> color(value)?.let { text_color = it }
                "text_align" -> text_gravity = gravity(value)
                "detailtext_font_size" -> value.toFloatOrNull()?.let { detailtext_font_size = it }
                "detailtext_color" -> color(value)?.let { detailtext_color = it }
                "detailtext_align" -> detailtext_gravity = gravity(value)
                "accessorytext_font_size" -> value.toFloatOrNull()?.let { accessorytext_font_size = it }
                "accessorytext_color" -> color(value)?.let { accessorytext_color = it }
                "accessorytext_align" -> {
                    // The same gravity is stored in both accessory fields, so they always hold the
                    // same value after this key.
                    accessorytext_align = gravity(value)
                    accessoryext_gravity = accessorytext_align
                }
            }
        }

        /**
         * Any value Color.parseColor rejects gives null, and the caller then keeps its default.
         */
        private fun color(value: String): Int? = try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }

        /**
         * The return inside map exits ints itself, so one bad piece makes the whole list null. For
         * example, "8, 4,8,4" gives [8, 4, 8, 4], while "8,x" gives null.
         */
        private fun ints(value: String): IntArray? =
            value.split(",").map { it.trim().toIntOrNull() ?: return null }.toIntArray()

        /**
         * Only "center" and "right" are recognised; any other value, including an empty one,
         * aligns to the start and centres vertically.
         */
        private fun gravity(value: String): Int = when (value) {
            "center" -> Gravity.CENTER
            "right" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}

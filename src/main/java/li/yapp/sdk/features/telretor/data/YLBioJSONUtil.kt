package li.yapp.sdk.features.telretor.data

import android.content.Context
import android.graphics.Color
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Turns the entries of a free-layout feed into the cells that the page shows. An entry with
 * nothing to show is left out; a "horizontal-scroll" entry becomes a carousel of its own entries;
 * a "search-bar" entry a search bar with its history.
 */
object YLBioJSONUtil {
    private const val CELL_TYPE_CAROUSEL = "horizontal-scroll"

    /** The cells of all entries of [feed], in their order. */
    suspend fun toCells(context: Context, url: String?, feed: YLBioJSON.Feed, callback: YLBioCallback): List<YLBioCell> =
        feed.entry.orEmpty().flatMap { toCells(context, url, it, callback) }

    /** The cells of one entry: none when it has nothing to show. */
    suspend fun toCells(context: Context, url: String?, entry: YLBioJSON.Entry, callback: YLBioCallback): List<YLBioCell> {
        val appearance = entry.getCategoryAppearance(context)
        val cellAppearance = YLBioCell.Appearance(
            backgroundColor = appearance.background_color,
            padding = appearance.padding ?: IntArray(4),
            margin = appearance.margin ?: IntArray(4),
            // A percentage of the image's shorter side.
            imageCornerRadius = appearance.image_corner_radius / 100f,
        )
        return when {
            entry.cell_type == CELL_TYPE_CAROUSEL -> {
                val cells = entry.entry.flatMap { toCells(context, url, it, callback) }
                if (cells.isEmpty()) {
                    emptyList()
                } else {
                    listOf(
                        YLBioCarouselCell(
                            appearance.width_fraction, cellAppearance, entry.urlYLLink,
                            entry.title.orEmpty(), cells,
                            entry.appearance?.takeIf { it.auto_scroll != 0 }?.auto_scroll_time_interval ?: 0,
                        )
                    )
                }
            }
            entry.isSearchBar -> {
                val searchUrl = entry.urlYLLink?.href.orEmpty()
                listOf(
                    YLBioSearchBarCell(
                        appearance.width_fraction, cellAppearance, entry.urlYLLink,
                        entry.placeholder.orEmpty(), searchUrl,
                        if (searchUrl.isEmpty()) emptyList() else callback.searchHistory(searchUrl),
                    )
                )
            }
            !entry.isValid -> emptyList()
            else -> listOf(
                YLBioNormalCell(
                    appearance.width_fraction, cellAppearance, entry.urlYLLink?.takeIf { it.href.isNotEmpty() },
                    YLBioCell.Text(entry.title.orEmpty(), appearance.text_color, appearance.text_font_size, appearance.text_gravity),
                    YLBioCell.Text(entry.summary.orEmpty(), appearance.detailtext_color, appearance.detailtext_font_size, appearance.detailtext_gravity),
                    entry.contentImageUrl.orEmpty(),
                    entry.appearance?.background?.image?._src.orEmpty(),
                )
            )
        }
    }

    /**
     * How light the page's background is, from 0 (black) to 1 (white); a page without a colour
     * of its own is light.
     */
    fun brightness(feed: YLBioJSON.Feed): Float {
        val color = feed.entry.orEmpty().firstNotNullOfOrNull { it.appearance?.background?.color?.takeIf { c -> c.isNotEmpty() } }
            ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: return 1f
        return (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255f
    }

    /** The address that a search bar opens for [searchText]: the words put after its link. */
    fun searchLink(searchUrl: String, searchText: String): YLLink =
        YLLink().apply {
            href = searchUrl + java.net.URLEncoder.encode(searchText, "UTF-8")
        }
}

/*
 * Turns parsed bio JSON entries into typed cell models for a RecyclerView, and supplies
 * layout-based view types and a per-Context shared view pool. makeCommonList and makePrList both
 * delegate to makeList, which walks the entries in order, groups them into rows by adding up width
 * fractions, picks a converter for each entry (search bar, carousel, divided or normal) and
 * attaches a matching callback. The two public builders differ only in the converter used for
 * split-column entries. Carousel conversion recurses through makeCommonList for nested entries.
 * The converters share helpers for title, summary, accessory, border and cell appearance.
 */
package li.yapp.sdk.util

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.WeakHashMap
import kotlin.collections.ArraysKt___ArraysJvmKt
import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLBioCallback
import li.yapp.sdk.model.data.YLBioCarouselCell
import li.yapp.sdk.model.data.YLBioCell
import li.yapp.sdk.model.data.YLBioDividedCell
import li.yapp.sdk.model.data.YLBioNormalCell
import li.yapp.sdk.model.data.YLBioPrDividedCell
import li.yapp.sdk.model.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository

object YLBioUtil {
    /**
     * Builds a split-column cell. The branch below runs only when the context has resources with
     * display metrics; otherwise the default cell at the end is returned.
     */
    private fun convertEntryToDividedData(context: Context, entry: YLBioJSON.Entry): YLBioDividedCell {
        context.resources?.displayMetrics?.let { displayMetrics ->
            with(entry) {
                // originWidthFraction is the entry's share of the row; widthFraction is the
                // primary-column share, and both fall back to 1.0 when there is no category
                // appearance.
                val originWidthFraction = categoryAppearance?.width_fraction ?: 1.0f
                val widthFraction = categoryAppearance?.primary_column_width_fraction ?: 1.0f
                val imageSrc: String = contentImageUrl ?: ""
                val videoSrc: String = video?._src ?: ""
                val videoType: String = video?._type ?: ""
                val title: YLBioCell.Text = createTitleText(displayMetrics, this)
                val summary: YLBioCell.Text = convertSummaryText(displayMetrics, this)
                val urlLink: YLLink = urlYLLink ?: YLLink()
                // categoryAppearance must be non-null here. A radius of 40 gives 40 / 100 * 0.5 =
                // 0.2.
                val imageCorner = (categoryAppearance!!.image_corner_radius.toFloat() / 100) * 0.5f

                return YLBioDividedCell(originWidthFraction,
                    createCellAppearance(),
                    createBorder(),
                    widthFraction,
                    imageSrc,
                    imageCorner,
                    videoSrc,
                    videoType,
                    title,
                    summary,
                    convertAccessory(displayMetrics, this),
                    urlLink)
            }
        }

        // Fallback when resources or display metrics are null. The 15 and 13 match the title and
        // summary font-size fallbacks, but here they are passed unconverted.
        return YLBioDividedCell(1.0f,
            YLBioCell.CellAppearance(),
            YLBioCell.Border(),
            1.0f,
            "", 0f,
            "",
            "",
            YLBioCell.Text(size = 15f),
            YLBioCell.Text(size = 13f),
            YLBioCell.Accessory(),
            YLLink())
    }

    /**
     * Same field mapping as convertEntryToDividedData, plus a publication text, its gravity and
     * its visibility, carried as a Triple.
     */
    private fun convertEntryToPrDividedData(context: Context, entry: YLBioJSON.Entry): YLBioPrDividedCell {
        context.resources?.displayMetrics?.let { displayMetrics ->
            with(entry) {
                val originWidthFraction = categoryAppearance?.width_fraction ?: 1.0f
                val widthFraction = categoryAppearance?.primary_column_width_fraction ?: 1.0f
                val imageSrc: String = contentImageUrl ?: ""
                val imageCorner = (categoryAppearance!!.image_corner_radius.toFloat() / 100) * 0.5f
                val videoSrc: String = video?._src ?: ""
                val videoType: String = video?._type ?: ""
                val title: YLBioCell.Text = createTitleText(displayMetrics, this)
                val summary: YLBioCell.Text = convertSummaryText(displayMetrics, this)
                val urlLink: YLLink = urlYLLink ?: YLLink()
                val publishData = entry.let {
                    // Null or empty published yields empty text, start|center-vertical gravity and
                    // GONE.
                    if (published.isNullOrEmpty()){
                        Triple("", Gravity.START or Gravity.CENTER_VERTICAL, View.GONE)
                    } else {
                        val date =
                            try {
                                // An unparseable value throws ParseException, which becomes a null
                                // date, then empty text and GONE, so a bad date hides the label
                                // rather than failing the cell.
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(published)
                            } catch (e: ParseException) {
                                null
                            }
                            val textPublish = date?.let {
                                DateFormat.format("yyyy/MM/dd kk:mm",date).toString()
                            }?:""
                            // A non-empty formatted date uses accessoryext_gravity when present
                            // and is shown as VISIBLE.
                            Triple(textPublish,
                                categoryAppearance?.accessoryext_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL), if(textPublish.isEmpty())View.GONE else View.VISIBLE)
                    }

                }
                return YLBioPrDividedCell(originWidthFraction,
                    createCellAppearance(),
                    createBorder(),
                    widthFraction,
                    imageSrc,
                    imageCorner,
                    videoSrc,
                    videoType,
                    title,
                    summary,
                    convertAccessory(displayMetrics, this),
                    urlLink,
                    publishData.first,
                    publishData.second,
                    publishData.third)
            }
        }

        // Fallback used when display metrics are unavailable; it passes no publication values.
        return YLBioPrDividedCell(1.0f,
            YLBioCell.CellAppearance(),
            YLBioCell.Border(),
            1.0f,
            "", 0f,
            "",
            "",
            YLBioCell.Text(size = 15f),
            YLBioCell.Text(size = 13f),
            YLBioCell.Accessory(),
            YLLink())
    }

    /**
     * Builds the accessory from the entry's image link: the link's _title becomes the accessory
     * text string and its _href the link URL, with an empty YLLink standing in when none is found.
     */
    private fun convertAccessory(metrics: DisplayMetrics, entry: YLBioJSON.Entry): YLBioCell.Accessory {
        val accessoryLink = entry.findImageLink() ?: YLLink()
        val imageUrl = accessoryLink._title ?: ""
        val linkUrl = accessoryLink._href ?: ""

        // With empty text the width wraps its content; otherwise it is the font size plus 10, in
        // dp. For example, 13 + 10 = 23 dp at density 2 gives 46 px.
        val accessoryImageWidth = if (imageUrl.isEmpty()) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (entry.categoryAppearance?.accessorytext_font_size ?: 13.0f) + 10,
                metrics).toInt()
        }
        // Half the screen density, e.g. 1.0 at density 2.
        val accessoryPaddingStart = metrics.density / 2
        val accessoryText = YLBioCell.Text(
            imageUrl,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, entry.categoryAppearance?.accessorytext_font_size ?:13.0f, metrics),
            entry.categoryAppearance?.accessorytext_color ?:Color.BLACK,
            entry.categoryAppearance?.accessorytext_align ?:(Gravity.START or Gravity.CENTER_VERTICAL))
        // Same color as the accessory text, kept as its own field on the accessory.
        val accessoryTextColor = entry.categoryAppearance?.accessorytext_color ?: Color.BLACK

        return YLBioCell.Accessory(
            linkUrl,
            accessoryImageWidth,
            accessoryPaddingStart,
            accessoryTextColor,
            accessoryText)
    }

    /**
     * Summary text; the size goes from sp to px through scaledDensity, so 13 sp at a scaledDensity
     * of 2 becomes 26 px.
     */
    private fun convertSummaryText(metrics: DisplayMetrics, entry: YLBioJSON.Entry): YLBioCell.Text {
        return YLBioCell.Text(
            entry.summary ?: "",
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, entry.categoryAppearance?.detailtext_font_size ?:13.0f, metrics),
            entry.categoryAppearance?.detailtext_color ?:Color.BLACK,
            entry.categoryAppearance?.detailtext_gravity ?:(Gravity.START or Gravity.CENTER_VERTICAL))
    }

    /**
     * Reads border_width as left, top, right, bottom; a null array or one with fewer than four
     * values gives an empty Rect, and a missing color gives TRANSPARENT.
     */
    private fun YLBioJSON.Entry.createBorder(): YLBioCell.Border {
        return with(categoryAppearance) {
            val envelope = this?.border_width
            YLBioCell.Border(
                if (envelope == null || envelope.size < 4) Rect()
                else Rect(envelope[0],
                    envelope[1],
                    envelope[2],
                    envelope[3])
                ,
                this?.border_color ?:Color.TRANSPARENT)
        }
    }

    /**
     * Padding and margin follow the same four-value rule as the border. The corner radius uses the
     * same /100 * 0.5 scaling as the image corner, and categoryAppearance must be non-null for it.
     * Each call builds new Rects, so callers may change them.
     */
    private fun YLBioJSON.Entry.createCellAppearance(): YLBioCell.CellAppearance {
        return with(categoryAppearance) {
            val envelope1 = this?.padding
            val envelope2 = this?.margin

            YLBioCell.CellAppearance(
                this?.background_color ?:Color.TRANSPARENT,
                if (envelope1 == null || envelope1.size < 4) Rect()
                else Rect(envelope1[0], envelope1[1], envelope1[2], envelope1[3]),
                if (envelope2 == null || envelope2.size < 4) Rect()
                else Rect(envelope2[0], envelope2[1], envelope2[2], envelope2[3]),
                this!!.cell_corner_radius.toFloat() / 100 * 0.5f,
                this.cell_elevation)
        }
    }

    /**
     * Builds a single-column cell and decides which side the image goes on and whether the cell
     * shows at all.
     */
    private fun convertToNormalCell(context: Context, entry: YLBioJSON.Entry): YLBioNormalCell {
        context.resources?.displayMetrics?.let { displayMetrics ->
            entry.run {
                val widthFraction = categoryAppearance?.width_fraction ?: 1.0f
                val videoSrc = video?._src ?: ""
                val videoType = video?._type ?: ""
                val title = createTitleText(displayMetrics, this)
                val summary = convertSummaryText(displayMetrics, this)
                // A missing background_repeat counts as repeating, because null != 0 is true.
                val repeatBorder = categoryAppearance?.background_repeat != 0
                val textExist = title.string.isNotEmpty() || summary.string.isNotEmpty()

                fun setImageUrl(): Pair<String, String> {
                    // Example: with no title or summary, width 0.5 and repeat on, repeat is true
                    // and the image goes right; at width 1.0 it goes left.
                    val repeat = !textExist && (widthFraction < 1.0f) && repeatBorder
                    val imageUrlLeft: String
                    val imageUrlRight: String
                    // Any text, or a repeating narrow image, puts the image in the right slot;
                    // only a text-less, non-repeating image uses the left slot.
                    if (textExist || repeat) {
                        imageUrlLeft = ""
                        imageUrlRight = contentImageUrl ?: ""
                    } else {
                        imageUrlLeft = contentImageUrl ?: ""
                        imageUrlRight = ""
                    }
                    return Pair(imageUrlLeft, imageUrlRight)
                }
                val (imageUrlLeft, imageUrlRight) = setImageUrl()
                val imageCorner = (categoryAppearance!!.image_corner_radius.toFloat() / 100) * 0.5f
                val accessory = convertAccessory(displayMetrics, this)
                val urlLink = urlYLLink ?: YLLink()
                // The cell is visible if the title, summary or accessory text is visible, or if
                // the accessory has a non-empty imageUrl; otherwise it collapses to GONE.
                val visibility =
                    if (listOf(
                            title.visibility,
                            summary.visibility,
                            accessory.text.visibility
                        ).any { it == View.VISIBLE }
                    ) View.VISIBLE
                    else if (accessory.imageUrl.isNotEmpty()) View.VISIBLE
                    else View.GONE

                return YLBioNormalCell(
                    widthFraction,
                    createCellAppearance(),
                    createBorder(),
                    imageUrlRight,
                    repeatBorder,
                    textExist,
                    imageUrlLeft,
                    imageCorner,
                    videoSrc,
                    videoType,
                    title,
                    summary,
                    accessory,
                    urlLink,
                    visibility)
            }
        }

        // Fallback without display metrics; its GONE visibility keeps the cell from showing.
        return YLBioNormalCell(1.0f,
            YLBioCell.CellAppearance(),
            YLBioCell.Border(),
            "",
            false,
            false,
            "",
            0f, "","",
            YLBioCell.Text(size = 15f),
            YLBioCell.Text(size = 13f),
            YLBioCell.Accessory(),
            YLLink(),
            View.GONE)
    }

    /**
     * Title text with a 15 sp fallback size converted to px, black color and start|center-vertical
     * gravity.
     */
    private fun
            createTitleText(metrics: DisplayMetrics, entry: YLBioJSON.Entry): YLBioCell.Text =
        YLBioCell.Text(
            entry.title ?: "",
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, entry.categoryAppearance?.text_font_size ?: 15.0f, metrics),
            entry.categoryAppearance?.text_color ?: Color.BLACK,
            entry.categoryAppearance?.text_gravity ?: (Gravity.START or Gravity.CENTER_VERTICAL))

    /**
     * Builds a search bar cell; its placeholder color reuses the detail text color.
     */
    private fun convertEntryToSearchBarData(
        context: Context,
        entry: YLBioJSON.Entry,
        searchBarHistoryRepository: YLSearchBarHistoryRepository
    ): YLBioSearchBarCell {
        context.resources?.displayMetrics?.let { displayMetrics ->
            with(entry) {
                val widthFraction = categoryAppearance?.width_fraction ?: 1.0f
                val imageSrc = contentImageUrl ?: ""
                val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, categoryAppearance?.text_font_size ?: 15.0f, displayMetrics)
                val textColor = categoryAppearance?.text_color ?: Color.BLACK
                val placeholderText = placeholder ?: ""
                val placeholderColor = categoryAppearance?.detailtext_color ?: Color.BLACK
                val urlLink = urlYLLink ?: YLLink()
                // Search history is stored per "url" query parameter of the link
                val histories = Uri.parse(urlLink._href).getQueryParameter("url")?.let { url ->
                    ArraysKt___ArraysJvmKt.c0(searchBarHistoryRepository.find(url).blockingGet().map { it.keyword })
                } ?: emptyList()
                val cellAppearance = createCellAppearance()
                // Vertical margins are forced to zero on the fresh Rect from createCellAppearance,
                // whatever the appearance sets.
                cellAppearance.margin.top = 0
                cellAppearance.margin.bottom = 0
                val border = createBorder()

                return YLBioSearchBarCell(
                    widthFraction,
                    cellAppearance,
                    border,
                    imageSrc,
                    textSize,
                    textColor,
                    placeholderText,
                    placeholderColor,
                    urlLink,
                    histories)
            }
        }

        // Fallback without display metrics: raw text size 15 and color 0 for both text and
        // placeholder.
        return YLBioSearchBarCell(1.0f,
            YLBioCell.CellAppearance(),
            YLBioCell.Border(),
            "",
            15.0f,
            0,
            "",
            0,
            YLLink(),
            emptyList())
    }

    /**
     * Builds a horizontal carousel. It needs no display metrics, so it has no fallback.
     */
    private fun convertEntryToCarouselData(
        context: Context,
        entry: YLBioJSON.Entry,
        searchBarHistoryRepository: YLSearchBarHistoryRepository
    ): YLBioCarouselCell {
        val widthFraction = entry.categoryAppearance?.width_fraction ?: 1.0f
        val background = entry.appearance?.background
        val backgroundColor = background?.color ?: ""
        val backgroundImage = background?.image?._src ?: ""
        // Appearance flags count as true only when equal to 1, so null or any other number means
        // false.
        val backgroundRepeat = background?.repeat == 1
        // Nested entries go through makeCommonList with no callback, so nested cells get no
        // callback and always use the common divided converter.
        val cells = entry.entry?.let { makeCommonList(context, it, searchBarHistoryRepository) } ?: emptyList()
        val loop = entry.appearance?.loop == 1
        val paging = entry.appearance?.paging == 1
        // vertical_align 1 means top and 2 means bottom; anything else, including null, means
        // centered.
        val gravity = when (entry.appearance?.vertical_align) {
            1 -> Gravity.TOP
            2 -> Gravity.BOTTOM
            else -> Gravity.CENTER_VERTICAL
        }
        val autoScroll = entry.appearance?.auto_scroll == 1
        val autoScrollInterval = entry.appearance?.auto_scroll_time_interval ?: 0
        // The carousel background color applies only when the cell itself has none
        val cellAppearance = entry.createCellAppearance().let {
            if (it.backgroundColor == Color.TRANSPARENT && backgroundColor.isNotEmpty())
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                it.copy(backgroundColor = Color.parseColor(backgroundColor))
            else it
        }

        return YLBioCarouselCell(
            widthFraction,
            gravity,
            cellAppearance,
            backgroundImage,
            backgroundRepeat,
            cells,
            loop,
            paging,
            autoScroll,
            autoScrollInterval)
    }

    /**
     * Converts entries in order, keeps the non-null cells, and tracks rows by summing width
     * fractions so that each finished row can be rescaled by calculateGap.
     */
    private fun makeList(
        context: Context,
        entryList: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
        callback: YLBioCallback?,
        convertEntryToDividedData: (Context, YLBioJSON.Entry) -> YLBioCell,
    ): List<YLBioCell> {
        val result = mutableListOf<YLBioCell>()

        var rollingWidthFraction = 0.0f
        var columnEntryList = mutableListOf<YLBioCell>()

        // A callback is set only when it implements the cell type's own callback interface;
        // otherwise the cell is left unchanged.
        fun YLBioCell.applyCallback(callback: YLBioCallback?) {
            callback ?: return
            when (this) {
                is YLBioNormalCell -> {
                    if (callback is YLBioNormalCell.YLBioNormalViewModelCallback) this.callback = callback
                }
                is YLBioDividedCell -> {
                    if (callback is YLBioDividedCell.YLBioDividedViewModelCallback) this.callback = callback
                }
                is YLBioPrDividedCell -> {
                    if(callback is YLBioPrDividedCell.YLBioDividedViewModelCallback) this.callback = callback
                }
                is YLBioSearchBarCell -> {
                    if (callback is YLBioSearchBarCell.YLBioSearchBarViewModelCallback) this.callback = callback
                }
                is YLBioCarouselCell -> {
                    if (callback is YLBioCarouselCell.YLBioCarouselViewModelCallback) this.callback = callback
                }
            }
        }

        // Rescales the finished row when its leftover width is narrower than one pixel per cell
        fun calculateGap() {
            // Example: cells of 0.5 and 0.499 on a 1080 px display leave a gap of 1.08 px, which
            // is under 2 items, so each width is divided by 0.999. A single 1.2 entry closed by
            // the next entry gives a negative gap and is divided down to 1.0.
            val entrySum = columnEntryList.map { it.widthFraction }.sum()
            val gap = (1 - entrySum) * YLWindowUtil.getApplicationDisplayWidth(context)
            val itemCount = columnEntryList.size

            // Runs only when a later entry overflows the row, so the last row is left as built.
            if (columnEntryList.isEmpty()|| gap >= itemCount) return

            columnEntryList.forEach { it.widthFraction = it.widthFraction / rollingWidthFraction }
        }

        // Order of precedence: search bar, then horizontal scroll, then divided when the primary
        // column fraction lies strictly between 0 and 1, then normal. So 0.4 gives divided, while
        // 0 or 1.0 gives normal.
        fun YLBioJSON.Entry.convertEntry(context: Context): YLBioCell? {
            val primaryColumnWidthFraction = categoryAppearance?.primary_column_width_fraction ?:1.0f

            return if (isSearchBar) convertEntryToSearchBarData(context, this, searchBarHistoryRepository)
            else if (cell_type == "horizontal-scroll") {
                // A carousel with no valid nested entry returns null and is dropped from the
                // result.
                if (entry.isNotEmpty() && entry.any { it.isValid }) convertEntryToCarouselData(context, this, searchBarHistoryRepository)
                else null
            }
            else if (0f < primaryColumnWidthFraction && primaryColumnWidthFraction < 1f) convertEntryToDividedData.invoke(context, this)
            else convertToNormalCell(context, this)
        }

        // getCategoryAppearance runs for the entry and each nested entry before any width or
        // converter reads categoryAppearance.
        entryList.forEach { entry ->
            entry.getCategoryAppearance(context)
            entry.entry?.forEach { it.getCategoryAppearance(context) }

            // Unlike the converters, a missing width counts as 0 here, so such an entry never
            // closes a row.
            val currentWidthFraction: Float = entry.categoryAppearance?.width_fraction ?: 0.0f
            // Example: widths 0.5, 0.5, 0.6. The first two reach exactly 1.0, which is allowed;
            // the third makes 1.6, which closes that row and starts a new one.
            if (rollingWidthFraction + currentWidthFraction > 1.0f) {
                calculateGap()
                columnEntryList = mutableListOf()
                rollingWidthFraction = 0.0f
            }

            // The width is added before conversion, so an entry that converts to null still takes
            // up room in its row.
            rollingWidthFraction += currentWidthFraction

            val newCell: YLBioCell? = entry.convertEntry(context)
            newCell?.applyCallback(callback)

            newCell?.let { columnEntryList.add(it) }

            if (newCell != null)
                result.add(newCell)
        }

        return result
    }

    /**
     * The view type is the layout resource id, which lets adapters inflate by type; any other cell
     * class gets 0.
     */
    fun getItemViewType(cell: YLBioCell): Int = when (cell) {
        is YLBioNormalCell -> R.layout.cell_bio_normal
        is YLBioDividedCell -> R.layout.cell_bio_divided
        is YLBioSearchBarCell -> R.layout.cell_bio_search_bar
        is YLBioCarouselCell -> R.layout.cell_bio_carousel
        is YLBioPrDividedCell -> R.layout.cell_bio_pr_divided
        else -> 0
    }

    /**
     * Contexts are weak keys and pools are weak values, so a pool that no RecyclerView still holds
     * can be collected and is then rebuilt on the next request.
     */
    private val sharedRecyclerViewPools = WeakHashMap<Context, WeakReference<RecyclerView.RecycledViewPool>>()

    /**
     * Synchronized on the map, so concurrent callers for one context share a single pool. Each bio
     * layout type may keep up to 40 recycled views.
     */
    fun getSharedRecyclerViewPool(context: Context): RecyclerView.RecycledViewPool = synchronized(sharedRecyclerViewPools) {
        sharedRecyclerViewPools[context]?.get() ?: run {
            RecyclerView.RecycledViewPool().apply {
                setMaxRecycledViews(R.layout.cell_bio_normal, 40)
                setMaxRecycledViews(R.layout.cell_bio_divided, 40)
                setMaxRecycledViews(R.layout.cell_bio_search_bar, 40)
                setMaxRecycledViews(R.layout.cell_bio_carousel, 40)
                setMaxRecycledViews(R.layout.cell_bio_pr_divided, 40)
            }.also { sharedRecyclerViewPools[context] = WeakReference(it) }
        }
    }

    /**
     * Callback is optional; carousels use this builder for their nested cells.
     */
    fun makeCommonList(
        context: Context,
        entryList: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
        callback: YLBioCallback? = null
    ): List<YLBioCell> {
        return makeList(context, entryList, searchBarHistoryRepository, callback, YLBioUtil::convertEntryToDividedData)
    }

    /**
     * Same as makeCommonList except that split-column entries become PR divided cells with
     * publication text, and a callback is required.
     */
    fun makePrList(
        context: Context,
        entryList: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: YLSearchBarHistoryRepository,
        callback: YLBioCallback
    ): List<YLBioCell> {
        return makeList(context, entryList, searchBarHistoryRepository, callback, YLBioUtil::convertEntryToPrDividedData)
    }
}

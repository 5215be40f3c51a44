package li.yapp.sdk.features.telretor.data

import android.graphics.Color
import android.view.Gravity
import li.yapp.sdk.model.gson.YLLink

/**
 * One cell of a free-layout page. A cell takes [getWidthFraction] of the page's width, so that
 * cells of 0.5 stand two in a row; its kind tells the adapter which view shows it.
 */
abstract class YLBioCell(
    private val widthFraction: Float,
    val appearance: Appearance,
    val link: YLLink?,
) {
    /** A text of a cell with its look (size in sp). */
    data class Text(
        val text: String,
        val color: Int = Color.BLACK,
        val size: Float = 15f,
        val gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
    )

    /** The look of the cell's frame; spacings are [left, top, right, bottom] in dp. */
    data class Appearance(
        val backgroundColor: Int = Color.TRANSPARENT,
        val padding: IntArray = IntArray(4),
        val margin: IntArray = IntArray(4),
        val imageCornerRadius: Float = 0f,
    ) {
        override fun equals(other: Any?): Boolean =
            other is Appearance && backgroundColor == other.backgroundColor &&
                padding.contentEquals(other.padding) && margin.contentEquals(other.margin) &&
                imageCornerRadius == other.imageCornerRadius

        override fun hashCode(): Int = backgroundColor
    }

    abstract fun getTitle(): String

    fun getWidthFraction(): Float = widthFraction

    abstract fun getItemViewType(): Int

    open fun getImageUrl(): String? = null

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_SEARCH_BAR = 1
        const val VIEW_TYPE_CAROUSEL = 2
        const val VIEW_TYPE_LIKE = 3
    }
}

/** A cell with an image, a title and a summary; a tap opens its link. */
class YLBioNormalCell(
    widthFraction: Float,
    appearance: Appearance,
    link: YLLink?,
    val title: Text,
    val summary: Text,
    private val imageUrl: String,
    private val backgroundImageUrl: String,
) : YLBioCell(widthFraction, appearance, link) {
    override fun getTitle(): String = title.text

    override fun getItemViewType(): Int = VIEW_TYPE_NORMAL

    override fun getImageUrl(): String = imageUrl

    fun getBackgroundImageUrl(): String = backgroundImageUrl

    override fun equals(other: Any?): Boolean =
        other is YLBioNormalCell && title == other.title && summary == other.summary &&
            imageUrl == other.imageUrl && backgroundImageUrl == other.backgroundImageUrl &&
            link?.href == other.link?.href && appearance == other.appearance &&
            getWidthFraction() == other.getWidthFraction()

    override fun hashCode(): Int = title.hashCode() * 31 + imageUrl.hashCode()
}

/**
 * The search bar: the words typed are put after [searchUrl] (the address of its link) and that
 * page opens; the words are kept in the history of this search bar ([searchUrl]).
 */
class YLBioSearchBarCell(
    widthFraction: Float,
    appearance: Appearance,
    link: YLLink?,
    val placeholder: String,
    val searchUrl: String,
    val history: List<String>,
) : YLBioCell(widthFraction, appearance, link) {
    override fun getTitle(): String = placeholder

    override fun getItemViewType(): Int = VIEW_TYPE_SEARCH_BAR

    override fun equals(other: Any?): Boolean =
        other is YLBioSearchBarCell && placeholder == other.placeholder &&
            searchUrl == other.searchUrl && history == other.history

    override fun hashCode(): Int = searchUrl.hashCode()
}

/** The like button of a page: how many liked it and whether this user did. */
class YLBioLikeCell(
    widthFraction: Float,
    appearance: Appearance,
    link: YLLink?,
    val entryId: String,
    var isLiked: Boolean,
    var likeCount: Int,
) : YLBioCell(widthFraction, appearance, link) {
    override fun getTitle(): String = "like:$entryId"

    override fun getItemViewType(): Int = VIEW_TYPE_LIKE

    override fun equals(other: Any?): Boolean =
        other is YLBioLikeCell && entryId == other.entryId && isLiked == other.isLiked &&
            likeCount == other.likeCount

    override fun hashCode(): Int = entryId.hashCode()
}

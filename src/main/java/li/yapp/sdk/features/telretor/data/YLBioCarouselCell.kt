package li.yapp.sdk.features.telretor.data

import kotlinx.coroutines.Job
import li.yapp.sdk.model.gson.YLLink

/**
 * A row of cells that scrolls sideways; with [autoScrollTimeInterval] (seconds) above 0 it moves
 * on by itself while the page is shown. [dispose] stops that.
 */
class YLBioCarouselCell(
    widthFraction: Float,
    appearance: Appearance,
    link: YLLink?,
    private val title: String,
    val cells: List<YLBioCell>,
    val autoScrollTimeInterval: Int,
) : YLBioCell(widthFraction, appearance, link) {

    /** The running auto scroll, if any. */
    var autoScrollJob: Job? = null

    override fun getTitle(): String = title

    override fun getItemViewType(): Int = VIEW_TYPE_CAROUSEL

    override fun getImageUrl(): String? = cells.firstOrNull()?.getImageUrl()

    fun dispose() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    override fun equals(other: Any?): Boolean =
        other is YLBioCarouselCell && title == other.title && cells == other.cells &&
            autoScrollTimeInterval == other.autoScrollTimeInterval

    override fun hashCode(): Int = cells.hashCode()
}

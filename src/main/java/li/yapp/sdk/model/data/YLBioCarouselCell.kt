/*
 * Models a carousel cell that holds nested cells and keeps the state a carousel view needs between
 * binds. Setting the callback pushes it into each nested cell of a known type. The scroll listener
 * records where the list was left and turns auto-scroll off once the user drags. dispose releases
 * the auto-scroll subscription.
 */
package li.yapp.sdk.model.data

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.view.adapter.bio.YLBioAdapter

data class YLBioCarouselCell (
    override var widthFraction: Float,
    val verticalAlignment: Int,
    override val cellAppearance: YLBioCell.CellAppearance,
    val backgroundImageUrl: String,
    val isBackgroundImageRepeat: Boolean,
    val cells: List<YLBioCell>,
    val isLoop: Boolean,
    val isPaging: Boolean,
    var isAutoScroll: Boolean,
    val autoScrollTimeInterval: Int
): YLBioCell {
    companion object {
        private val TAG = YLBioCarouselCell::class.java.simpleName
    }

    // Common YLBioCell properties, unused by the carousel itself
    override val title: YLBioCell.Text = YLBioCell.Text(size = 15f)
    override val body: YLBioCell.Text = YLBioCell.Text(size = 13f)
    override val accessory: YLBioCell.Accessory = YLBioCell.Accessory()
    override val border: YLBioCell.Border = YLBioCell.Border()
    override val imageCornerRadius: Float = 0f
    override val link: YLLink = YLLink()
    override val imageUrl: String = ""
    override val videoUrl: String = ""
    override val videoType: String = ""

    // Also hands the callback down to the nested cells
    var callback: YLBioCarouselViewModelCallback? = null
        set(value) {
            field = value
            // The value must implement the callback interface of every nested cell type present,
            // or the cast for that cell throws. Nested cells of other types are skipped, and
            // nested carousels pass the callback on down.
            cells.forEach {
                when(it) {
                    is YLBioNormalCell -> {
                        it.callback = value as YLBioNormalCell.YLBioNormalViewModelCallback
                    }
                    is YLBioDividedCell -> {
                        it.callback = value as YLBioDividedCell.YLBioDividedViewModelCallback
                    }
                    is YLBioSearchBarCell -> {
                        it.callback = value as YLBioSearchBarCell.YLBioSearchBarViewModelCallback
                    }
                    is YLBioCarouselCell -> {
                        it.callback = value as YLBioCarouselViewModelCallback
                    }
                }
            }
        }

    var adapter: YLBioAdapter? = null

    /**
     * These hold the first visible item's index and its left edge relative to the left padding.
     * Only the scroll listener writes them.
     */
    var scrollPosition = 0
    var scrollOffset = 0

    var autoScrollDisposable: Disposable? = null


    /**
     * Calling this with no subscription does nothing. Afterwards the field is null, so repeated
     * calls also do nothing.
     */
    fun dispose() {
        if (autoScrollDisposable != null && autoScrollDisposable?.isDisposed == false) {
            autoScrollDisposable?.dispose()
        }

        autoScrollDisposable = null
    }

    val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                // A drag sets isAutoScroll to false and disposes the subscription, but leaves the
                // field set until dispose runs.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    isAutoScroll = false
                    autoScrollDisposable?.dispose()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                val position = it.findFirstVisibleItemPosition()
                val offset = recyclerView.getChildAt(0)?.left?.minus(recyclerView.paddingLeft) ?: 0
                // The exact start (position 0 with offset 0) is not recorded, and neither is -1
                // from an empty list, so the last non-start values are kept. For example, a first
                // child with left 16 and paddingLeft 16 gives offset 0 at position 0, so nothing
                // is written.
                if (position > 0 || (position == 0 && offset != 0)) {
                    scrollPosition = position
                    scrollOffset = offset
                }
            }
        }
    }

    interface YLBioCarouselViewModelCallback : YLBioCallback {
        fun redirect(link: YLLink)
    }
}

/*
 * Builds a cell's view in code for its kind and binds a YLBioCell to it, finding the child views
 * by their position in the root LinearLayout. setData first sets the frame that every kind shares,
 * then runs the bind for that kind. A carousel fills a nested YLBioAdapter and starts its auto
 * scroll, which the holder keeps in carouselCell so that a later bind or onRecycled can stop it.
 * Taps, searches and history picks go out through Callback.
 */
package li.yapp.sdk.features.telretor.view

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioJSONUtil
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.features.telretor.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink
import telretor.coroutines.autoScroll
import java.lang.ref.WeakReference

/**
 * Shows one cell of a free-layout page; the view is made for the cell's kind ([viewType]).
 * Taps and searches go to [callback].
 */
class YLBioViewHolder(
    private val context: Context,
    viewType: Int,
    val exoPlayerInstancePool: ExoPlayerInstancePool,
    private val callback: Callback?,
) : RecyclerView.ViewHolder(createView(context, viewType)) {

    /** What the cells ask of their screen. */
    interface Callback {
        /** Opens the link of a tapped cell. */
        fun redirect(link: YLLink)

        /** Opens the result page of a search and keeps [searchText] in the history of [defaultHref]. */
        fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String)

        /**
         * Called just before a search opens, with the search field, so the keyboard is put away
         * first.
         */
        fun hideSoftwareKeyboard(searchView: View)

        /** A word of the history was picked: search it. */
        fun searchHistoryItemClick()
    }

    /**
     * Held weakly so the holder does not keep the list alive; get returns null once the list is
     * gone or before setRecyclerView is called.
     */
    private var recyclerView = WeakReference<RecyclerView>(null)

    private var carouselCell: YLBioCarouselCell? = null

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = WeakReference(recyclerView)
    }

    fun getRecyclerView(): RecyclerView? = recyclerView.get()

    /** A recycled view lets go of its cell (a carousel stops scrolling by itself). */
    fun onRecycled() {
        carouselCell?.dispose()
        carouselCell = null
    }

    /**
     * Shows [item]; the cell is at least [minHeightDp] high. A carousel scrolls by itself while
     * [lifecycle] is resumed.
     */
    fun setData(item: YLBioCell, minHeightDp: Int, lifecycle: Lifecycle?) {
        val root = itemView as ViewGroup
        root.minimumHeight = dp(minHeightDp)
        root.setBackgroundColor(item.appearance.backgroundColor)
        // The four entries are left, top, right and bottom in dp; an array with fewer than four
        // entries throws here.
        item.appearance.padding.let { root.setPadding(dp(it[0]), dp(it[1]), dp(it[2]), dp(it[3])) }
        // The when has no other branch: a cell of any other kind gets only the frame set above.
        when (item) {
            is YLBioNormalCell -> bindNormal(root, item)
            is YLBioSearchBarCell -> bindSearchBar(root, item)
            is YLBioCarouselCell -> bindCarousel(root, item, lifecycle)
            is YLBioLikeCell -> updateLikeCellText(item)
        }
    }

    /** Shows how many liked the page and whether this user did. */
    fun updateLikeCellText(item: YLBioLikeCell) {
        // Child 0 is the TextView that createView adds for VIEW_TYPE_LIKE, so this works only on a
        // holder made for that kind.
        val text = (itemView as ViewGroup).getChildAt(0) as TextView
        // A liked page with likeCount 3 reads as a filled heart, a space and 3; when not liked,
        // the heart is outlined.
        text.text = (if (item.isLiked) "\u2665 " else "\u2661 ") + item.likeCount
    }

    private fun bindNormal(root: ViewGroup, cell: YLBioNormalCell) {
        // Positions 0, 1 and 2 are the image, the bold title and the summary that createView adds
        // for a normal cell.
        val image = root.getChildAt(0) as ImageView
        val title = root.getChildAt(1) as TextView
        val summary = root.getChildAt(2) as TextView
        image.visibility = if (cell.getImageUrl().isEmpty()) View.GONE else View.VISIBLE
        image.loadImage(cell.getImageUrl().ifEmpty { null })
        show(title, cell.title)
        show(summary, cell.summary)
        val link = cell.link
        if (link != null) {
            root.setOnClickListener { callback?.redirect(link) }
        } else {
            // Passing null alone leaves the view clickable after an earlier bind set a listener,
            // so isClickable is cleared as well.
            root.setOnClickListener(null)
            root.isClickable = false
        }
    }

    private fun show(view: TextView, text: YLBioCell.Text) {
        view.visibility = if (text.text.isEmpty()) View.GONE else View.VISIBLE
        view.text = text.text
        view.setTextColor(text.color)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.size)
        view.gravity = text.gravity
    }

    private fun bindSearchBar(root: ViewGroup, cell: YLBioSearchBarCell) {
        val field = root.getChildAt(0) as YLAutoCompleteTextView
        field.hint = cell.placeholder
        field.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, cell.history))
        // The picked word fills the field as usual for an AutoCompleteTextView; the callback is
        // only told that a pick happened.
        field.setOnItemClickListener { _, _, _, _ -> callback?.searchHistoryItemClick() }
        field.setOnEditorActionListener { view, actionId, _ ->
            val searchText = view.text.toString().trim()
            // Only the search and done actions count. Empty text, or a search bar without an
            // address, returns false so the keyboard's own handling goes on.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) &&
                searchText.isNotEmpty() && cell.searchUrl.isNotEmpty()
            ) {
                callback?.hideSoftwareKeyboard(view)
                callback?.redirectFromSearchEntry(YLBioJSONUtil.searchLink(cell.searchUrl, searchText), cell.searchUrl, searchText)
                true
            } else {
                false
            }
        }
    }

    private fun bindCarousel(root: ViewGroup, cell: YLBioCarouselCell, lifecycle: Lifecycle?) {
        val list = root.getChildAt(0) as HorizontalRecyclerView
        val adapter = (list.adapter as? YLBioAdapter)
            ?: YLBioAdapter(context, exoPlayerInstancePool, callback).also { list.adapter = it }
        adapter.submitList(cell.cells)
        // Stopping the previous carousel first keeps one auto scroll per holder when a recycled
        // holder gets a different carousel.
        carouselCell?.dispose()
        carouselCell = cell
        // An interval of 0 or a missing lifecycle binds the carousel without auto scroll.
        if (cell.autoScrollTimeInterval > 0 && lifecycle != null) {
            // The job is stored on the cell so that YLBioViewModel.onPause and onRecycled can
            // cancel it. repeatOnLifecycle starts autoScroll each time the lifecycle reaches
            // RESUMED and cancels it when it drops below.
            cell.autoScrollJob = lifecycle.coroutineScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { autoScroll(cell, list) }
            }
        }
    }

    /**
     * Pixels from dp, truncated: at density 1.5, 3 dp gives 4.5 and so 4 pixels.
     */
    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

    companion object {
        /** The view of a cell kind: built in code, its parts found by position in [setData]. */
        private fun createView(context: Context, viewType: Int): View {
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Each kind adds its children in a fixed order that setData reads by index;
            // VIEW_TYPE_NORMAL and any unknown kind get the image, title and summary.
            when (viewType) {
                YLBioCell.VIEW_TYPE_SEARCH_BAR -> root.addView(
                    YLAutoCompleteTextView(context).apply {
                        isSingleLine = true
                        imeOptions = EditorInfo.IME_ACTION_SEARCH
                        threshold = 0
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                )
                YLBioCell.VIEW_TYPE_CAROUSEL -> root.addView(
                    HorizontalRecyclerView(context).apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                )
                YLBioCell.VIEW_TYPE_LIKE -> root.addView(TextView(context))
                else -> {
                    root.addView(
                        ImageView(context).apply {
                            adjustViewBounds = true
                        },
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                    )
                    root.addView(TextView(context).apply { setTypeface(typeface, Typeface.BOLD) })
                    root.addView(TextView(context))
                }
            }
            return root
        }
    }
}

/*
 * Displays bio cells in a RecyclerView laid out by Flexbox, diffing each submitted list and
 * creating a view holder for each cell view type. It also feeds Glide preloading, giving one image
 * URL per cell and a size parsed from that URL. While attached, it keeps a weak reference to the
 * RecyclerView and the view tree's lifecycle, and every full bind passes both to the holder.
 * Recycled holders are unlinked from the RecyclerView. Binds with payloads only refresh the
 * like-cell text.
 */
package li.yapp.sdk.features.telretor.view

import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayoutManager
import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

open class YLBioAdapter(
    val context: Context,
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
    private val bioViewHolderCallback: YLBioViewHolder.Callback? = null,
) : ListAdapter<YLBioCell, YLBioViewHolder>(DiffCallback),
    ListPreloader.PreloadModelProvider<String>,
    ListPreloader.PreloadSizeProvider<String> {

    companion object {
        private const val TAG = "YLBioAdapter"
    }

    private var lifecycle: Lifecycle? = null

    /**
     * Replaced only on attach; detaching leaves it set. Because the reference is weak, it does not
     * keep the RecyclerView alive.
     */
    var weakRecyclerView = WeakReference<RecyclerView>(null)

    final override fun getPreloadRequestBuilder(imageUrl: String): RequestBuilder<*>? {
        LogInstrumentation.d(TAG, "[getPreloadRequestBuilder] imageUrl=$imageUrl")
        return Glide.with(context).load(imageUrl)
    }

    final override fun getPreloadSize(
        imageUrl: String,
        adapterPosition: Int,
        perItemPosition: Int
    ): IntArray? {
        LogInstrumentation.d(TAG, "[getPreloadSize] imageUrl=$imageUrl, adapterPosition=$adapterPosition, perItemPosition=$perItemPosition")
        // Returns null when no size can be parsed from the URL.
        val size = YLImageUtil.parseImageUrlToSize(context, imageUrl) ?: return null
        return intArrayOf(size.width, size.height)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLBioViewHolder {
        LogInstrumentation.d(TAG, "[onCreateViewHolder] parent=$parent, viewType=$viewType")
        return YLBioViewHolder(
            context,
            viewType,
            exoPlayerInstancePool,
            bioViewHolderCallback)
    }

    final override fun onViewRecycled(holder: YLBioViewHolder) {
        super.onViewRecycled(holder)
        LogInstrumentation.d(TAG, "[onViewRecycled] holder=$holder")
        // Calls the holder's recycle hook and clears its RecyclerView reference.
        holder.onRecycled()
        holder.setRecyclerView(null)
    }

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
        LogInstrumentation.d(TAG, "[onBindViewHolder] holder=$holder, position=$position")
        val item = getItem(position)
        holder.setRecyclerView(weakRecyclerView.get())
        // Each cell gets a flex basis equal to its width fraction. minWidth is set only once the
        // RecyclerView has a positive width: for example, a width of 1080 with a fraction of 0.5
        // gives a minWidth of 540.
        holder.itemView.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.flexBasisPercent = item.getWidthFraction()
            it.alignSelf = AlignSelf.STRETCH
            holder.getRecyclerView()?.width?.takeIf { it > 0 }
                ?.let { width -> it.minWidth = (width * item.getWidthFraction()).toInt() }
        }
        holder.setData(item, 48, lifecycle)
    }

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        // Without payloads, or for cells that are not like cells, this falls back to the
        // superclass, which ends in the full two-argument bind. Otherwise only the like text is
        // updated.
        if (payloads.isEmpty() || item !is YLBioLikeCell) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.updateLikeCellText(item)
        }
    }

    /** Shows the cells of the page. */
    fun updateCells(cells: List<YLBioCell>?) {
        // Null clears the list; differences are computed with DiffCallback.
        submitList(cells)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getItemViewType()
    }

    override fun getPreloadItems(position: Int): List<String> {
        val item = getItem(position)
        // A normal cell falls back to its background image when its image URL is null or empty. An
        // empty final URL yields no preload item.
        return (when (item) {
            is YLBioNormalCell -> item.getImageUrl()?.takeIf { it.isNotEmpty() } ?: item.getBackgroundImageUrl()
            else -> item.getImageUrl()
        }?.takeIf { it.isNotEmpty() }?.let { listOf(it) }
            ?: emptyList())
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        weakRecyclerView = WeakReference(recyclerView)
        // Is null when the view tree has no lifecycle owner, and holders then receive a null
        // lifecycle.
        lifecycle = recyclerView.findViewTreeLifecycleOwner()?.lifecycle
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        lifecycle = null
    }

    /**
     * YLBioAdapter の Difference Calculator.
     */
    object DiffCallback : DiffUtil.ItemCallback<YLBioCell>() {

        /**
         * これがふたつの与えられた物体を代表する同じエンティティかどうかを決定します.
         */
        override fun areItemsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean {
            // Identity rests on the title alone, so two cells with equal titles count as the same
            // item and are only compared by content.
            return oldItem.getTitle() == newItem.getTitle()
        }

        /**
         * [oldItem]と[newItem]の内容が同じかどうかを`==`演算子で判定します.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean {
            return oldItem == newItem
        }
    }

}

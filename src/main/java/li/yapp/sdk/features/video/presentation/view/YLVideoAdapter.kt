/*
 * The style sets the view type, and the view type picks the cell layout: GRID inflates the grid
 * cell, while LIST and UNDEFINED inflate the list cell. Changing the style redraws every row, so
 * the cells are rebuilt in the new layout.
 */
package li.yapp.sdk.features.video.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import li.yapp.sdk.R
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData

/** The videos of a list, each its thumbnail and title; a tap hands the video to [onClick]. */
class YLVideoAdapter(
    private val onClick: (YLVideoContent) -> Unit,
) : RecyclerView.Adapter<YLVideoAdapter.ViewHolder>() {

    /**
     * Replacing this list does not notify the adapter, so the caller has to call a notify method
     * before the rows change.
     */
    var contents: List<YLVideoContent> = emptyList()

    /** In a grid the title sits under a smaller thumbnail. */
    var style: YLVideoData.Style = YLVideoData.Style.LIST
        set(value) {
            // Skipping an unchanged style avoids a needless full redraw.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.video_thumbnail)!!
        val title: TextView = view.findViewById<TextView>(R.id.video_title)!!
    }

    /**
     * Every row has the same view type, the style's ordinal, for example 1 for GRID.
     */
    override fun getItemViewType(position: Int): Int = style.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = if (viewType == YLVideoData.Style.GRID.ordinal) R.layout.cell_video_grid else R.layout.cell_video
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int = contents.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = contents[position]
        // A blank thumbnailUrl, which the mapper gives an entry without content, is still passed
        // to the image loader.
        holder.thumbnail.load(content.thumbnailUrl)
        holder.title.text = content.title
        // The listener captures this position's content, so a tap on a recycled holder gives the
        // video that holder now shows.
        holder.itemView.setOnClickListener { onClick(content) }
    }
}

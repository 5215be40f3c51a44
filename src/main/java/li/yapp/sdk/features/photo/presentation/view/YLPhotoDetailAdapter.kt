/*
 * Lists a photo page's cells with image, title and summary through ListAdapter, which diffs rows
 * by cell id. Each bind reads useSquareImage to pick the image's layout. The image is loaded with
 * the injected ImageLoader rather than the default one, and the summary view is hidden when it is
 * empty.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import li.yapp.sdk.R
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell

/**
 * The photos of the detail screen, each with its title and text; with [useSquareImage] each photo is
 * cropped to a square, otherwise it keeps its own shape.
 */
class YLPhotoDetailAdapter(
    private val imageLoader: ImageLoader,
) : ListAdapter<YLPhotoDetailCell, YLPhotoDetailAdapter.ViewHolder>(DIFF) {

    /**
     * Read only when a row binds, so changing it affects only rows bound after the change, not
     * rows already on screen.
     */
    var useSquareImage: Boolean = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.photo_detail_image)!!
        val title: TextView = view.findViewById<TextView>(R.id.photo_detail_title)!!
        val summary: TextView = view.findViewById<TextView>(R.id.photo_detail_summary)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_photo_detail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = getItem(position)
        // Square: CENTER_CROP fills the box and crops the overflow. Otherwise FIT_CENTER with
        // adjustViewBounds lets the view take the image's own proportions.
        val square = useSquareImage
        holder.image.scaleType = if (square) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        holder.image.adjustViewBounds = !square
        // The width is not known until layout, so the post runs after it. For example, a
        // 1080-pixel-wide image view is then given a height of 1080.
        if (square) {
            // The height follows the width once the cell is laid out.
            holder.image.post { holder.image.layoutParams = holder.image.layoutParams.apply { height = holder.image.width } }
        }
        holder.image.load(cell.content.src, imageLoader)
        holder.title.text = cell.title
        holder.summary.text = cell.summary
        // GONE rather than INVISIBLE, so an empty summary leaves no blank gap under the title.
        holder.summary.visibility = if (cell.summary.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<YLPhotoDetailCell>() {
            // Rows are matched by cell id and rebound only when some field of the data class
            // differs.
            override fun areItemsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell) = oldItem == newItem
        }
    }
}

/*
 * Shows an album's photos as thumbnails with captions, taking YLPhotoCell lists through
 * ListAdapter's submitList. DIFF compares the old and new lists, so only changed rows are rebound.
 * Each bind loads the image from the cell's content source, sets the caption and attaches a click
 * listener that hands that cell to onClick.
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
import coil.load
import li.yapp.sdk.R
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell

/** The photos of an album as a grid of thumbnails with captions; a tap hands the cell to [onClick]. */
class YLPhotoAdapter(
    private val onClick: (YLPhotoCell) -> Unit,
) : ListAdapter<YLPhotoCell, YLPhotoAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` makes a layout missing either view id fail as soon as the holder is made, not
         * at bind time.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.photo_image)!!
        val title: TextView = view.findViewById<TextView>(R.id.photo_title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_photo, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = getItem(position)
        holder.image.load(cell.content.src)
        holder.title.text = cell.title
        // Setting the listener again on every bind replaces the previous one, so a recycled row
        // reports the cell it shows now.
        holder.itemView.setOnClickListener { onClick(cell) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<YLPhotoCell>() {
            // Rows are matched by link href, so two photos with the same href count as the same
            // row; content uses data-class equality over image, title and link.
            override fun areItemsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell) = oldItem.link.href == newItem.link.href
            override fun areContentsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell) = oldItem == newItem
        }
    }
}

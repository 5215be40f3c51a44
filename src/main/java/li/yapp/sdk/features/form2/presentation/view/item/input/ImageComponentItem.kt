package li.yapp.sdk.features.form2.presentation.view.item.input

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import com.bumptech.glide.Glide
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.math.roundToInt
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

/**
 * An image of a form page: its width is appearance.width percent of the component's width, placed
 * left, right or centred; it spans its share (widthPercent) of the grid's columns.
 */
class ImageComponentItem(val info: ImageComponentInfo) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.item_form2_image_component

    override fun getSpanSize(spanCount: Int, position: Int): Int =
        (info.widthPercent * spanCount).roundToInt().coerceIn(1, spanCount)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val container = viewHolder.root as FrameLayout
        val image = container.requireViewById<ImageView>(R.id.form2_component_image)
        val appearance = info.appearance
        container.setPadding(appearance.margin.left, appearance.margin.top, appearance.margin.right, appearance.margin.bottom)
        // The width is known once the grid has laid the cell out.
        container.doOnLayout { v ->
            val width = ((v.width - v.paddingLeft - v.paddingRight) * appearance.width / 100f).roundToInt()
            if (width > 0) {
                image.layoutParams = (image.layoutParams as FrameLayout.LayoutParams).apply { this.width = width }
            }
        }
        image.layoutParams = (image.layoutParams as FrameLayout.LayoutParams).apply { gravity = appearance.align.viewGravity }
        Glide.with(image).load(info.imageUrl).into(image)
    }
}

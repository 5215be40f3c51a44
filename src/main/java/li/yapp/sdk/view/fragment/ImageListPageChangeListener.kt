/*
 * Keeps the product image pager's arrows and caption in step with the selected page. The left
 * arrow shows only after the first image and the right arrow only before the last. The caption
 * takes the selected image's alt text.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBinding
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.AppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductInfo

internal class ImageListPageChangeListener(ref : Ref.ObjectRef<*>,
                                           private val binding : ContentEcconnectDetailImageBinding,
                                           fragment : YLEcConnectDetailFragment,
                                           resource : AppearanceInfo.Resource,
                                           private val images : List<ProductInfo.Image>) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position : Int) {

        if (position > 0) {
            binding.leftArrow.visibility = View.VISIBLE
        } else {
            binding.leftArrow.visibility = View.GONE
        }

        // With an empty list, images.size - 1 is -1, so the right arrow is hidden for every
        // position.
        if (position < images.size - 1) {
            binding.rightArrow.visibility = View.VISIBLE
        } else {
            binding.rightArrow.visibility = View.GONE
        }

        // The bounds check leaves the caption unchanged for a position outside the list, for
        // example position 3 when there are three images.
        if (position in 0 until images.size) {
            binding.imageComment.text = images[position].alt
        }
    }
}

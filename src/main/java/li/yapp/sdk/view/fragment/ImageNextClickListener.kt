/*
 * Click handler for the image pager's next arrow that advances the pager by one page.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBinding
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.AppearanceInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductInfo

internal class ImageNextClickListener(private val binding : ContentEcconnectDetailImageBinding,
                                      detailFragment : YLEcConnectDetailFragment,
                                      resource : AppearanceInfo.Resource,
                                      private val images : List<ProductInfo.Image>) : View.OnClickListener {

    override fun onClick(v : View?) {

        // ViewPager clamps an index past the last page to the last page, so a click there leaves
        // the page unchanged.
        binding.imagePager.currentItem = binding.imagePager.currentItem + 1
    }
}

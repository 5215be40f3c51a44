/*
 * Click handler for the previous arrow that moves the image pager back one page; ViewPager clamps
 * a move below zero to the first page.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBinding

internal class ImagePreviousClickListener(private val binding : ContentEcconnectDetailImageBinding) : View.OnClickListener {

    override fun onClick(v : View?) {

        binding.imagePager.currentItem = binding.imagePager.currentItem - 1
    }
}

package li.yapp.sdk.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.support.YLGlideSupport

/**
 * The enlarged images of an EC Connect product: a full-screen pager over the detail, opened at the
 * tapped image, which it brings from where the image stood to the middle; the page in view is
 * reported back so the detail's own pager follows.
 */
class YLEcConnectImagePagerDialog : DialogFragment() {

    /** Told the page in view whenever it changes. */
    interface Callback {
        fun changeImagePosition(position: Int)
    }

    private var rootHeight = ViewGroup.LayoutParams.MATCH_PARENT
    private var offset = 0f
    private var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The images and the page in view are kept in the arguments, so a recreated dialog shows them again.
        val args = requireArguments()
        val pager = ViewPager(context).apply {
            adapter = ImageAdapter(args.getStringArrayList(ARGUMENT_IMAGE_LIST).orEmpty())
            currentItem = args.getInt(ARGUMENT_POSITION)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    args.putInt(ARGUMENT_POSITION, position)
                    callback?.changeImagePosition(position)
                }
            })
            // The pager starts where the tapped image stood and moves to the middle.
            translationY = -offset
            animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
        }
        return Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(pager)
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, rootHeight)
        }
    }

    private class ImageAdapter(private val imageList: List<String>) : PagerAdapter() {
        override fun getCount() = imageList.size

        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).also {
                container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                YLGlideSupport.with(container.context).fitCenter(imageList[position], it, null, null)
            }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 250L
        private const val ARGUMENT_IMAGE_LIST = "image_list"
        private const val ARGUMENT_POSITION = "position"

        /**
         * The pager of [imageList] at [position], [rootHeight] high; [offset] is the distance from
         * the tapped image up to the middle, where the pager moves from; [callback] follows the page.
         */
        fun newInstance(imageList: List<String>, position: Int, rootHeight: Int, offset: Float, callback: Callback) =
            YLEcConnectImagePagerDialog().apply {
                arguments = bundleOf(ARGUMENT_IMAGE_LIST to ArrayList(imageList), ARGUMENT_POSITION to position)
                this.rootHeight = rootHeight
                this.offset = offset
                this.callback = callback
            }
    }
}

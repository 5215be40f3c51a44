/*
 * Supplies one page per home entry in mItems to a flip-animated pager. instantiateItem inflates a
 * page, loads the entry's image cropped to its content size, and wires a tap to the shared
 * redirect coroutine when the entry's first link has an href. The page's root view is returned as
 * its own key, which destroyItem and isViewFromObject depend on. The caller must notify the
 * adapter after changing mItems.
 */
package app.home.animation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import kotlinx.coroutines.launch
import li.yapp.sdk.databinding.PagerHomeFlipAnimationBinding
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.support.YLGlideSupport

class HomeFlipPagerAdapter(val fragment: YLHomeFlipAnimationFragment, val context: FragmentActivity) : PagerAdapter() {

    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    /**
     * Typed Any, but instantiateItem casts every element to a home entry.
     */
    var mItems = ArrayList<Any>()

	override fun getCount(): Int {
        return mItems.size
    }

    override fun instantiateItem(v: ViewGroup, position: Int): Any {
        val binding = PagerHomeFlipAnimationBinding.inflate(inflater, v, false )
        val imageView: ImageView = binding.imageView
        val entry = mItems[position] as YLHomeJSON.Entry
        // No image is loaded when the entry reports no content size.
        entry.getContentImageSize(context)?.run {
            YLGlideSupport.with(context).centerCrop(entry.contentImageUrl, imageView, YLImageUtil.Size(width, height), true)
        }
        val link: YLLink? = entry.link?.firstOrNull()
        // Pages whose first link is missing or has an empty href get no click listener.
        if (link?.href != null && link.href.length > 0) {
            imageView.setOnClickListener {
                fragment.viewLifecycleOwner.lifecycleScope.launch { HomeFlipRedirectCoroutine(fragment, entry).run() }
            }

        }
        (v as ViewPager).addView(binding.root, 0)

        (v as JazzyViewPager).setObjectForPosition(binding.root, position)
        // The returned root is matched by identity in isViewFromObject and removed by destroyItem.
        return binding.root
    }

    override fun destroyItem(collection: View, position: Int, view: Any) {
        val viewPager = collection as ViewPager
        viewPager.removeView(view as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

}

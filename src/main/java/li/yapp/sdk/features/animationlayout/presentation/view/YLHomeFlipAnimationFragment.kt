package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.home.animation.HomeFlipPagerAdapter
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The flip animated home: one cell's image fills the screen as a page; a swipe, or every few
 * seconds the timer, turns the page over to the next cell (after the last comes the first again);
 * a tap opens the shown cell's link.
 */
@AndroidEntryPoint
class YLHomeFlipAnimationFragment : Hilt_YLHomeFlipAnimationFragment() {

    companion object {
        /** How long a cell shows before the page turns. */
        private const val INTERVAL = 3000L
    }

    /** The pager that turns the pages over. */
    var viewPager: JazzyViewPager? = null
        private set

    /** The pages: one per cell of the loaded layout. */
    var adapter: HomeFlipPagerAdapter? = null
        private set

    private var timer: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = JazzyViewPager(inflater.context)
        // The pager keeps its page across a view re-creation by its id.
        pager.id = View.generateViewId()
        val adapter = HomeFlipPagerAdapter(this, requireActivity())
        pager.adapter = adapter
        this.adapter = adapter
        viewPager = pager
        return pager
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        viewPager = null
        adapter = null
        super.onDestroyView()
    }

    override fun showHome(homeJSON: YLHomeJSON) {
        val adapter = adapter ?: return
        adapter.mItems = ArrayList(homeJSON.feed.entry.orEmpty())
        adapter.notifyDataSetChanged()
        timer?.cancel()
        timer = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive && adapter.count > 1) {
                delay(INTERVAL)
                showNext()
            }
        }
    }

    /** Turns the page over to the next cell; after the last the first shows again. */
    fun showNext() {
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: return
        if (count == 0) return
        val next = pager.currentItem + 1
        if (next < count) {
            pager.setCurrentItem(next, true)
        } else {
            pager.setCurrentItem(0, false)
        }
    }
}

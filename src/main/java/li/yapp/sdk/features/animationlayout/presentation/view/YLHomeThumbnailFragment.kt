package li.yapp.sdk.features.animationlayout.presentation.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.home.animation.FadeAnimationTask
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeThumbnailViewModel

/**
 * The thumbnail animated home: the cells as a list of rows (a square thumbnail and the title),
 * parted by the app's list divider colour; the info image fades in over the list and out again
 * once the cells are shown; a tap opens the row's link.
 */
@AndroidEntryPoint
class YLHomeThumbnailFragment : Hilt_YLHomeThumbnailFragment() {

    private val thumbnailViewModel: HomeThumbnailViewModel by viewModels()

    /** The rows of the loaded layout. */
    val adapter: ThumbnailCellAdapter by lazy { ThumbnailCellAdapter(requireActivity()) }

    /** The image that fades in and out over the list when the cells are shown. */
    lateinit var infoImageView: ImageView

    private var listView: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home_thumbnail, container, false)
        infoImageView = ViewCompat.requireViewById(view, R.id.info_image)
        listView = ViewCompat.requireViewById<ListView>(view, R.id.list).apply {
            adapter = this@YLHomeThumbnailFragment.adapter
            setOnItemClickListener { _, _, position, _ ->
                this@YLHomeThumbnailFragment.adapter.getItem(position)?.let { redirect(it) }
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                thumbnailViewModel.designSettings.collect { settings ->
                    listView?.run {
                        divider = ColorDrawable(settings.listDividerColor)
                        dividerHeight = 1
                    }
                    adapter.setting = settings
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        listView = null
        super.onDestroyView()
    }

    override fun showHome(homeJSON: YLHomeJSON) {
        adapter.clear()
        adapter.addAll(homeJSON.feed.entry.orEmpty())
        Handler(Looper.getMainLooper()).post(FadeAnimationTask(this, 0))
    }

    /** Hides [view] when its fade out ends. */
    class FadeOutListener(private val view: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            view.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }
}

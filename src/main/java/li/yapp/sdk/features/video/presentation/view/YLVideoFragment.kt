package li.yapp.sdk.features.video.presentation.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel
import video.view.VideoClickListener
import video.view.VideoFragmentAction
import video.view.observeVideoCacheErrorTypeWhileResumed
import video.view.observeVideoStatusWhileResumed
import video.view.redirectVideoContent

/**
 * A video list: the videos of the feed at the tab's link, as a list or a grid, under a header that
 * is either a list/grid tab or the count of videos with a style toggle. A tap plays the video
 * through the router.
 */
class YLVideoFragment : Hilt_YLVideoFragment() {

    /** Injected: the app's design settings (the list takes the app's background colour). */
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    /** Injected: opens the tapped video. */
    lateinit var router: Router

    private val videoViewModel: YLVideoViewModel by viewModels(extrasProducer = { VideoFragmentAction(this, 1)() as CreationExtras })

    private var binding: Views? = null

    private val adapter = YLVideoAdapter { content ->
        // A YouTube video (youtube.com/<kind>/<id>) plays in the app's YouTube player or opens in the
        // YouTube app, by the list's play type; every other video is redirected (the player).
        val videoId = content.linkUri.takeIf { it.host?.endsWith("youtube.com") == true }?.path?.split("/")?.getOrNull(2)
        if (!videoId.isNullOrBlank()) {
            when (videoViewModel.youtubePlayType) {
                YLVideoData.YoutubePlayType.IN_APP ->
                    activity?.let { YoutubeVideoPlayerActivity.startYoutubeVideoPlayerActivity(it, videoId) }
                YLVideoData.YoutubePlayType.YOUTUBE_APP -> openYoutubeApp(videoId)
            }
            // After either play type, even when starting the app failed; not inside a scroll menu.
            if (!requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                activity?.let { AnalyticsManager.sendScreenTrackingForVideoPlay(it, content.title, content.id) }
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch { redirectVideoContent(this@YLVideoFragment, content) }
        }
    }

    /** The style the list shows now. */
    var currentStyle: YLVideoData.Style = YLVideoData.Style.LIST
        private set

    fun getViewModel(): YLVideoViewModel = videoViewModel

    fun getBinding(): Views = binding!!

    fun getTabLayout(): TabViews = getBinding().tabLayout

    fun getAdapter(): YLVideoAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = Views(view)
        binding = views
        views.list.adapter = adapter
        (VideoFragmentAction(this, 0)() as? li.yapp.sdk.core.domain.entity.ApplicationDesignSettings)?.let {
            views.list.setBackgroundColor(it.background.backgroundColor)
        }
        views.tabLayout.tabList.tag = YLVideoData.Style.LIST
        views.tabLayout.tabGrid.tag = YLVideoData.Style.GRID
        views.tabLayout.tabList.setOnClickListener(VideoClickListener(this, 0))
        views.tabLayout.tabGrid.setOnClickListener(VideoClickListener(this, 0))
        views.tabLayout.countsToggle.setOnClickListener(VideoClickListener(this, 1))
        applyStyle(currentStyle)
        viewLifecycleOwner.lifecycleScope.launch { observeVideoStatusWhileResumed(this@YLVideoFragment) }
        viewLifecycleOwner.lifecycleScope.launch { observeVideoCacheErrorTypeWhileResumed(this@YLVideoFragment) }
        reloadData()
    }

    override fun onDestroyView() {
        getBinding().list.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        videoViewModel.reloadData()
    }

    /** Lays the videos out in [style]: a grid for GRID, a list otherwise. */
    fun applyStyle(style: YLVideoData.Style) {
        currentStyle = style
        val list = binding?.list ?: return
        list.layoutManager = when (style) {
            YLVideoData.Style.GRID -> GridLayoutManager(requireContext(), GRID_SPAN_COUNT)
            else -> LinearLayoutManager(requireContext())
        }
        adapter.style = style
    }

    /** The tab header: marks the tab of [style] as selected and lays the videos out in it. */
    fun applyTabStyle(style: YLVideoData.Style) {
        getTabLayout().tabList.isSelected = style != YLVideoData.Style.GRID
        getTabLayout().tabGrid.isSelected = style == YLVideoData.Style.GRID
        applyStyle(style)
    }

    /** The counts header: lays the videos out in [style], or without one switches list and grid. */
    fun applyCountsStyle(style: YLVideoData.Style?) {
        applyStyle(
            style ?: if (currentStyle == YLVideoData.Style.GRID) YLVideoData.Style.LIST else YLVideoData.Style.GRID
        )
    }

    /** A list shown from the cache after a failed load: a toast says why it may be old. */
    fun showErrorToast(errorType: ErrorType?) {
        errorType ?: return
        val context = context ?: return
        Toast.makeText(context, errorType.messageResId, Toast.LENGTH_SHORT).show()
    }

    /** Plays [videoId] in the YouTube app (vnd.youtube); without the app, a snackbar says so. */
    private fun openYoutubeApp(videoId: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
        intent.putExtra("VIDEO_ID", videoId)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            requireActivity().makeSnackbar(requireView(), R.string.video_error_youtube_app_not_found).show()
        }
    }

    fun sendScreenTrackingForVideoWindow(title: String?, id: String) {
        activity?.let { AnalyticsManager.sendScreenTrackingForVideoWindow(it, title.orEmpty(), id) }
    }

    /** The views of the video list. */
    class Views(val root: View) {
        val loadingScreen: View = root.findViewById<View>(R.id.loading_screen)!!
        val list: RecyclerView = root.findViewById<RecyclerView>(R.id.video_list)!!
        val tabLayout = TabViews(root.findViewById<View>(R.id.video_tab_layout)!!)
    }

    /** The header: the list/grid tabs, or the count of videos with its style toggle. */
    class TabViews(val root: View) {
        val videoTabSegment: View = root.findViewById<View>(R.id.video_tab_segment)!!
        val tabList: View = root.findViewById<View>(R.id.video_tab_list)!!
        val tabGrid: View = root.findViewById<View>(R.id.video_tab_grid)!!
        val videoTabCounts: View = root.findViewById<View>(R.id.video_tab_counts)!!
        val label: TextView = root.findViewById<TextView>(R.id.video_counts_label)!!
        val countsToggle: View = root.findViewById<View>(R.id.video_counts_toggle)!!
    }

    companion object {
        private const val GRID_SPAN_COUNT = 2
    }
}

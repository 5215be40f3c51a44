/*
 * Shows an album as a three-column grid of photos. onViewCreated builds the adapter with
 * openDetail as its click handler, starts the lifecycle collectors and calls reloadData, which
 * asks the view model to load. A tap builds a YLPhotoDetailFragment from a copy of this fragment's
 * arguments plus the tapped photo's link and title. It then swaps that fragment into the content
 * container and puts the swap on the back stack.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.fragment.PhotoAction
import app.photo.fragment.PhotoLifecycleCollectors
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

/**
 * A photo album: its photos as a grid; a tap opens the photo's detail screen in place of the album.
 * The album id is the last path segment of the tab's link (see [PhotoAction] kind 0).
 */
class YLPhotoFragment : Hilt_YLPhotoFragment() {

    /**
     * Lazy: PhotoAction with kind 0 builds the extras when the view model is first read, in
     * reloadData.
     */
    internal val viewModel: YLPhotoViewModel by viewModels(extrasProducer = { PhotoAction(this, 0)() as CreationExtras })

    /**
     * Null outside the view's lifetime, and settable only by this class.
     */
    var adapter: YLPhotoAdapter? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = YLPhotoAdapter(::openDetail)
        this.adapter = adapter
        view.findViewById<RecyclerView>(R.id.photo_list)!!.apply {
            // SPAN_COUNT columns; cells fill the grid row by row in list order.
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            this.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch { PhotoLifecycleCollectors() }
        // Called after the collector is launched on the view's lifecycle scope.
        reloadData()
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    fun sendScreenTrackingForPhotoAlbum(title: String, id: String) {
        activity?.let { AnalyticsManager.sendScreenTrackingForPhotoAlbum(it, title, id) }
    }

    /** The detail screen starts from the album's arguments with the photo's link and title. */
    private fun openDetail(cell: YLPhotoCell) {
        val detail = YLPhotoDetailFragment().apply {
            // Copies the album's arguments so the detail screen keeps them, then adds the link and
            // title for the tapped photo.
            arguments = Bundle(this@YLPhotoFragment.arguments).apply {
                // The link is stored as a Gson JSON string of the YLLink, since the bundle has no
                // slot for that type.
                putString("link", YLGsonUtil.gson().toJson(cell.link))
                putString("NAVIGATION_TITLE", cell.title)
            }
        }
        // Uses the parent fragment's child manager when there is a parent, so the detail screen
        // replaces this album inside the parent's content container; otherwise it uses this
        // fragment's own manager.
        val manager = parentFragment?.childFragmentManager ?: parentFragmentManager
        // Adding the replace to the back stack lets Back bring the album grid back.
        manager.beginTransaction()
            .replace(R.id.content_fragment, detail)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * Number of grid columns for the album.
         */
        private const val SPAN_COUNT = 3
    }
}

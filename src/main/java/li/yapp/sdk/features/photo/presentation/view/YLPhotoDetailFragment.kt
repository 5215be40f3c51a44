/*
 * Shows one photo page as a vertical list of photo cells. onViewCreated builds the adapter with
 * the injected image loader and attaches it to the list. It then starts two collectors on the
 * view's lifecycle scope and calls reloadData, which asks the view model to load. The view model
 * is created lazily from creation extras produced by PhotoDetailAction with kind 0. The adapter is
 * kept only while the view exists.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.fragment.PhotoDetailAction
import app.photo.fragment.PhotoDetailCacheErrorObserver
import app.photo.fragment.PhotoDetailStatusCollect
import coil.ImageLoader
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel

/**
 * The photos of one photo page, each with its title and text. The album id and photo id come from
 * the tab's link `<...>/<albumId>?id=<photoId>` (see [PhotoDetailAction] kind 0).
 */
class YLPhotoDetailFragment : Hilt_YLPhotoDetailFragment() {

    /** Injected: the app's shared image loader. */
    lateinit var imageLoader: ImageLoader

    /**
     * viewModels is lazy, so the extras are produced on the first access, which is the reloadData
     * call at the end of onViewCreated.
     */
    internal val viewModel: YLPhotoDetailViewModel by viewModels(extrasProducer = { PhotoDetailAction(this, 0)() as CreationExtras })

    /**
     * Readable from outside but settable only here; it is null before the view is created and
     * after it is destroyed.
     */
    var adapter: YLPhotoDetailAdapter? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = YLPhotoDetailAdapter(imageLoader)
        this.adapter = adapter
        view.findViewById<RecyclerView>(R.id.photo_detail_list)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Both launches run on the view's lifecycle scope, so they are cancelled when the view is
        // destroyed and started again for a new view.
        viewLifecycleOwner.lifecycleScope.launch { PhotoDetailStatusCollect() }
        viewLifecycleOwner.lifecycleScope.launch { PhotoDetailCacheErrorObserver() }
        // Runs after the collectors have been launched, so the load goes through a fully set-up
        // screen.
        reloadData()
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold on to an adapter that belonged to the destroyed
        // view.
        adapter = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    fun sendScreenTrackingForPhotoMaster(title: String, id: String) {
        // Nothing is sent when the fragment is not attached to an activity.
        activity?.let { AnalyticsManager.sendScreenTrackingForPhotoMaster(it, title, id) }
    }
}

/*
 * Shows the favourites feed as a list. onCreate reads the feed URL from the entry argument,
 * onResume asks FavoriteViewModel to load it, and the launchers started in onViewCreated handle
 * the outcome. Setting data redraws the rows and the empty message, and fills the title if it is
 * still unset. The data outlives the view, so a recreated view shows the last list at once.
 */
package li.yapp.sdk.features.favorite.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import favorite.fragment.observers.launchEmptyMessageColor
import favorite.fragment.observers.launchReloadSnackBarError
import favorite.fragment.observers.launchUiState
import favorite.fragment.observers.observeSavedFavorites
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLEntry

/**
 * The member's favourites: the feed its link (the "entry" argument the router gives) names, one
 * row per favourite entry; a tap opens the entry. The list is read again each time the screen
 * comes back, since favourites are changed on other screens.
 */
@AndroidEntryPoint
class YLFavoriteFragment : Hilt_YLFavoriteFragment() {

    companion object {
        private const val TAG = "YLFavoriteFragment"
        private const val ARGUMENT_ENTRY = "entry"
    }

    internal val viewModel: FavoriteViewModel by viewModels()

    /**
     * Assigned in onViewCreated before any launcher starts; reading it earlier throws.
     */
    internal lateinit var binding: Binding

    /** The favourites shown; set when a load succeeds and kept while a later one fails. */
    internal var data: YLFavoriteJSON? = null
        set(value) {
            field = value
            // Without a view there is nothing to draw into, so onViewCreated shows the stored
            // value once the view exists.
            if (value != null && view != null) showData(value)
        }

    /**
     * Stays null when the argument or its first link is missing, and reloadData then requests
     * nothing.
     */
    private var requestUrl: String? = null

    /**
     * The adapter lives as long as the fragment, but a tap can only come from a shown row, so
     * viewLifecycleOwner exists when the click launches the routing coroutine.
     */
    private val adapter = FavoriteAdapter { entry ->
        viewLifecycleOwner.lifecycleScope.launch { YLRouter.redirectToActivity(this@YLFavoriteFragment, entry) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router passes the entry as a JSON string; a missing argument leaves entry null.
        val entry = arguments?.getString(ARGUMENT_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
        requestUrl = entry?.link?.firstOrNull()?._href
        // Fills only an unset title, and an empty title counts as none, so showData can still take
        // the feed's title later.
        if (navigationTitle == null) navigationTitle = entry?.title?.takeIf { it.isNotEmpty() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorite_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = Binding(view)
        binding.list.layoutManager = LinearLayoutManager(view.context)
        binding.list.adapter = adapter
        // A view recreated from the back stack shows the previous list before the reload in
        // onResume finishes.
        data?.let { showData(it) }

        // The screen's state, the empty message's colour, reload errors and favourites saved on
        // other screens are collected by the launchers of favorite.fragment.observers.
        viewLifecycleOwner.lifecycleScope.launch { launchUiState() }
        viewLifecycleOwner.lifecycleScope.launch { launchEmptyMessageColor() }
        viewLifecycleOwner.lifecycleScope.launch { launchReloadSnackBarError() }
        viewLifecycleOwner.lifecycleScope.launch { observeSavedFavorites() }
    }

    private fun showData(data: YLFavoriteJSON) {
        // A successful result removes any reload error message still on screen.
        hideReloadDataErrorSnackbar()
        adapter.submit(data.feed.entry)
        // Visible exactly when the feed has zero entries, so an empty result shows the message
        // instead of a blank list.
        binding.emptyMessage.visibility = if (data.feed.entry.isEmpty()) View.VISIBLE else View.GONE
        if (navigationTitle == null) navigationTitle = data.feed.title.takeIf { it.isNotEmpty() }
    }

    /** The views of the list screen that the launchers reach. */
    internal class Binding(root: View) {
        val list: RecyclerView = root.requireViewById(R.id.favorite_list)
        val emptyMessage: TextView = root.requireViewById(R.id.favorite_empty_message)
        val loadingScreen: ProgressBar = root.requireViewById(R.id.favorite_progress)
    }

    override fun onResume() {
        super.onResume()
        // This runs on the first show as well, so it is both the initial load and the refresh
        // after favourites change elsewhere.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // Without a feed URL, only the base class's reload runs.
        requestUrl?.let { viewModel.reloadData(it) }
    }

    private class FavoriteAdapter(
        private val onClick: (YLEntry) -> Unit,
    ) : RecyclerView.Adapter<FavoriteViewHolder>() {
        private var entries: List<YLEntry> = emptyList()

        fun submit(entries: List<YLEntry>) {
            this.entries = entries
            // Every submit redraws the whole list; no per-row diffing is done.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder =
            FavoriteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_favorite_list_item, parent, false))

        override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
            holder.bind(entries[position], onClick)
        }
    }

    private class FavoriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.requireViewById<ImageView>(R.id.favorite_image)
        private val title = view.requireViewById<TextView>(R.id.favorite_title)
        private val summary = view.requireViewById<TextView>(R.id.favorite_summary)

        fun bind(entry: YLEntry, onClick: (YLEntry) -> Unit) {
            val imageUrl = entry.contentImageUrl
            // Both branches set the visibility because holders are reused: a row without an image
            // must hide a view that a previous entry showed.
            if (imageUrl.isNullOrEmpty()) {
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                // Glide.with(image) ties the load to the view, and loading into a reused view
                // replaces the previous entry's request.
                Glide.with(image).load(imageUrl).into(image)
            }
            title.text = entry.title
            summary.text = entry.summary
            summary.visibility = if (entry.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Set on every bind so that a reused holder reports its current entry, not the one it
            // first showed.
            itemView.setOnClickListener { onClick(entry) }
        }
    }
}

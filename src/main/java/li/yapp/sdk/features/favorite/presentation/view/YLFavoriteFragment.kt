package li.yapp.sdk.features.favorite.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.util.YLGsonUtil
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

    private val viewModel: FavoriteViewModel by viewModels()

    private var requestUrl: String? = null

    private val adapter = FavoriteAdapter { entry ->
        viewLifecycleOwner.lifecycleScope.launch { YLRouter.redirectToActivity(this@YLFavoriteFragment, entry) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entry = arguments?.getString(ARGUMENT_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
        requestUrl = entry?.link?.firstOrNull()?._href
        if (navigationTitle == null) navigationTitle = entry?.title?.takeIf { it.isNotEmpty() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorite_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.favorite_list)
        val progress = view.requireViewById<ProgressBar>(R.id.favorite_progress)
        val emptyMessage = view.requireViewById<TextView>(R.id.favorite_empty_message)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        progress.visibility = if (state is FavoriteViewModel.UiState.Loading) View.VISIBLE else View.GONE
                        when (state) {
                            is FavoriteViewModel.UiState.Success -> {
                                hideReloadDataErrorSnackbar()
                                adapter.submit(state.data.feed.entry)
                                emptyMessage.visibility = if (state.data.feed.entry.isEmpty()) View.VISIBLE else View.GONE
                                if (navigationTitle == null) navigationTitle = state.data.feed.title.takeIf { it.isNotEmpty() }
                            }
                            is FavoriteViewModel.UiState.Error -> showReloadDataErrorSnackbar(state.errorType)
                            FavoriteViewModel.UiState.Loading -> Unit
                        }
                    }
                }
                launch { viewModel.emptyMessageColor.collect { emptyMessage.setTextColor(it) } }
                launch { viewModel.reloadSnackBarError.collect { showReloadDataErrorSnackbar(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        requestUrl?.let { viewModel.reloadData(it) }
    }

    private class FavoriteAdapter(
        private val onClick: (YLEntry) -> Unit,
    ) : RecyclerView.Adapter<FavoriteViewHolder>() {
        private var entries: List<YLEntry> = emptyList()

        fun submit(entries: List<YLEntry>) {
            this.entries = entries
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
            if (imageUrl.isNullOrEmpty()) {
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                Glide.with(image).load(imageUrl).into(image)
            }
            title.text = entry.title
            summary.text = entry.summary
            summary.visibility = if (entry.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener { onClick(entry) }
        }
    }
}

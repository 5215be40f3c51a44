/*
 * Shows a shelf of series as a vertical list and opens a tapped series through the injected
 * router. After the view is created, it sets up the list and collects status and cache errors
 * while the view is started. It then asks the view model to load the shelf at the tab's link.
 * showBookData puts the shelf title in the navigation bar and hands the cells to the adapter,
 * which diffs them by link. The view holder object lives only between onViewCreated and
 * onDestroyView, while the adapter lives as long as the fragment.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ebook.flow.collectStatus
import coil.load
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel

/**
 * The book shelf: the series of the shelf at the tab's link, each with its cover and title; a tap
 * opens the series' detail through the router.
 */
class YLBookFragment : Hilt_YLBookFragment() {

    /** Injected: opens a tapped series. */
    lateinit var router: Router

    /**
     * Scoped to the fragment, so the view model outlives a recreated view but not the fragment
     * itself.
     */
    val viewModel: YLBookViewModel by viewModels()

    /**
     * Set only between onViewCreated and onDestroyView, and null outside that span.
     */
    var binding: Views? = null
        private set

    /**
     * Created once with the fragment and reused by each new view; every tap goes through openBook.
     */
    private val adapter = BookCellAdapter { cell -> openBook(cell) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_book, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = Views(view).also {
            it.list.layoutManager = LinearLayoutManager(requireContext())
            it.list.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection restarts each time the view reaches STARTED and is cancelled when it
            // falls below.
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectStatus() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each cache error the view model emits shows the reload snackbar while the view
                // is started.
                viewModel.showCacheError.collect { showReloadDataErrorSnackbar(it) }
            }
        }
        // Runs for every new view, so a view recreated from the back stack fetches the shelf
        // again.
        reloadData()
    }

    override fun onDestroyView() {
        // Detaches the adapter so it no longer keeps the old list reachable, since the adapter
        // outlives the view.
        binding?.list?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun reloadData() {
        super.reloadData()
        // The shelf to load comes from the tab's link href.
        viewModel.reloadData(tabbarLink.href)
    }

    /** Shows the shelf: its title in the navigation bar and its series in the list. */
    fun showBookData(data: YLBookSeriesData) {
        updateNavigationTitle(data.title)
        adapter.submitList(data.cells)
    }

    private fun openBook(cell: YLBookSeriesCell) {
        // A cell with no link does nothing on tap, and so does a tap after the fragment has left
        // its activity.
        val link = cell.link ?: return
        val activity = activity ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The redirect suspends inside the view's scope, so it is cancelled if the view is
            // destroyed first.
            val result = router.redirect(activity, Uri.parse(link.href), title = cell.title)
            // Only an error result gives feedback, as a snackbar with the router's message.
            if (result is Router.RedirectResult.Error) {
                activity.makeSnackbar(requireView(), result.errorMessage.get(activity)).show()
            }
        }
    }

    /** The views of the shelf. */
    class Views(val root: View) {
        /**
         * The !! fails at once if the layout lacks the id, rather than later on first use.
         */
        val loadingScreen: View = root.findViewById<View>(R.id.loading_screen)!!
        val list: RecyclerView = root.findViewById<RecyclerView>(R.id.book_list)!!
    }

    /** The series of a shelf, each its cover and title. */
    class BookCellAdapter(
        private val onClick: (YLBookSeriesCell) -> Unit,
    ) : ListAdapter<YLBookSeriesCell, BookCellAdapter.ViewHolder>(DIFF) {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById<ImageView>(R.id.book_image)!!
            val title: TextView = view.findViewById<TextView>(R.id.title)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_book, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cell = getItem(position)
            holder.title.text = cell.title
            holder.image.load(cell.imageUrl)
            // The listener captures the bound cell, so a rebind replaces it with the new row's
            // cell.
            holder.itemView.setOnClickListener { onClick(cell) }
        }

        companion object {
            private val DIFF = object : DiffUtil.ItemCallback<YLBookSeriesCell>() {
                // Rows match by link href, so two cells that both have a null link count as the
                // same item.
                override fun areItemsTheSame(oldItem: YLBookSeriesCell, newItem: YLBookSeriesCell) = oldItem.link?.href == newItem.link?.href
                // Data class equality compares title, image URL and link, so a change to any of
                // them rebinds the row.
                override fun areContentsTheSame(oldItem: YLBookSeriesCell, newItem: YLBookSeriesCell) = oldItem == newItem
            }
        }
    }
}

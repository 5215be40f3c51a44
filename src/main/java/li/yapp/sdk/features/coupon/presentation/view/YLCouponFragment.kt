/*
 * Shows the coupon list from YLCouponViewModel, with the feed URL set in onCreate from the first
 * link of the JSON entry argument. While the view is at least started, the list, progress, empty
 * message and error snackbar follow the view model's state. Each new list restarts the expiration
 * countdowns, and the view model's events open a coupon, start registration or show an error. The
 * adapter lives as long as the fragment and forwards taps to the view model; onViewCreated then
 * loads only when there is no successful list to reuse.
 */
package li.yapp.sdk.features.coupon.presentation.view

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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * The coupon list. Its link (the "entry" argument the router gives) is the feed it loads; a tap
 * on a coupon opens the coupon's own link, a coupon for registered members first asks an
 * unregistered user to register, and coupons whose time runs out leave the list while it is shown.
 */
@AndroidEntryPoint
class YLCouponFragment : Hilt_YLCouponFragment() {

    companion object {
        private const val TAG = "YLCouponFragment"
        /**
         * Argument key holding the feed entry as JSON.
         */
        private const val ARGUMENT_ENTRY = "entry"
    }

    /**
     * Scoped to the fragment, so a loaded list survives a recreated view.
     */
    private val viewModel: YLCouponViewModel by viewModels()

    /**
     * Held by the fragment rather than the view, so it is reused when the view is rebuilt and
     * keeps its current list.
     */
    private val adapter = CouponAdapter(
        onClick = { view, cell -> viewModel.onCouponClick(view, cell) },
        onFavoriteClick = { cell -> viewModel.onFavoriteClick(cell) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entry = arguments?.getString(ARGUMENT_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
        // With no argument or no link, requestUrl stays null.
        viewModel.requestUrl = entry?.link?.firstOrNull()?._href
        // An empty entry title is treated as no title, leaving it to the feed's title on success.
        if (navigationTitle == null) navigationTitle = entry?.title?.takeIf { it.isNotEmpty() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_coupon_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.coupon_list)
        val progress = view.requireViewById<ProgressBar>(R.id.coupon_progress)
        val emptyMessage = view.requireViewById<TextView>(R.id.coupon_empty_message)
        // Vertical list; the adapter is attached before any state arrives.
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops these collectors below STARTED and starts them again on
            // return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state ->
                        progress.visibility = if (state is YLCouponViewModel.State.Loading) View.VISIBLE else View.GONE
                        when (state) {
                            is YLCouponViewModel.State.Success -> {
                                // A successful load removes any error snackbar left from an
                                // earlier failure.
                                hideReloadDataErrorSnackbar()
                                // submitList compares the old and new cells with Diff, so only
                                // changed rows are rebound.
                                adapter.submitList(state.data.cells)
                                // The empty message appears only when a successful load lists no
                                // coupons.
                                emptyMessage.visibility = if (state.data.cells.isEmpty()) View.VISIBLE else View.GONE
                                // The feed's title is used only when the entry gave none.
                                if (navigationTitle == null) navigationTitle = state.data.title
                            }
                            is YLCouponViewModel.State.Error -> showReloadDataErrorSnackbar(state.errorType)
                            // Loading needs nothing beyond the spinner.
                            YLCouponViewModel.State.Loading -> Unit
                        }
                    }
                }
                // Text color of the empty message as the view model supplies it.
                launch { viewModel.emptyMessageColor.collect { emptyMessage.setTextColor(it) } }
                // Each new list of cells starts the view model's expiration countdowns for its
                // coupons.
                launch { viewModel.cellsFlow.collect { viewModel.startExpirationCountdownForEach(it) } }
                launch { viewModel.events.collect { onEvent(it) } }
            }
        }
        // A fresh start always loads; after the view is recreated, a kept successful list is
        // reused and any other state is loaded again.
        if (savedInstanceState == null || viewModel.state.value !is YLCouponViewModel.State.Success) {
            viewModel.reloadData()
        }
    }

    /**
     * The base fragment's reload hook also reloads the list.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    /**
     * Suspending because it runs inside the events collector.
     */
    private suspend fun onEvent(event: YLCouponViewModel.Event) {
        when (event) {
            is YLCouponViewModel.Event.OpenCoupon -> YLRouter.redirectToUrl(this, event.cell.link._href)
            // Registration is the welcome flow over the feed's registration pages.
            is YLCouponViewModel.Event.StartRegistration ->
                startActivity(YLWelcomeActivity.createStartIntent(requireContext(), event.cell.registrationLinks))
            // The message is dropped when the view is already gone.
            YLCouponViewModel.Event.FavoriteError -> view?.let {
                Snackbar.make(it, R.string.coupon_favorite_error, Snackbar.LENGTH_SHORT).show()
            }
            is YLCouponViewModel.Event.ReloadError -> showReloadDataErrorSnackbar(event.errorType)
        }
    }

    /**
     * Holds YLCouponCell rows and passes both click handlers into every bind.
     */
    private class CouponAdapter(
        private val onClick: (View, YLCouponCell) -> Unit,
        private val onFavoriteClick: (YLCouponCell) -> Unit,
    ) : ListAdapter<YLCouponCell, CouponViewHolder>(Diff) {

        /**
         * Every row uses the same item layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
            CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_coupon_list_item, parent, false))

        /**
         * Binding again sets fresh listeners for the row's current cell.
         */
        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            holder.bind(getItem(position), onClick, onFavoriteClick)
        }

        /**
         * Rows count as the same item when their coupon id matches, and are rebound only when the
         * cells are not equal.
         */
        object Diff : DiffUtil.ItemCallback<YLCouponCell>() {
            override fun areItemsTheSame(oldItem: YLCouponCell, newItem: YLCouponCell) = oldItem.coupon.id == newItem.coupon.id
            override fun areContentsTheSame(oldItem: YLCouponCell, newItem: YLCouponCell) = oldItem == newItem
        }
    }

    /**
     * Each row's views are looked up once, when its holder is created.
     */
    private class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image = view.requireViewById<ImageView>(R.id.coupon_image)
        private val title = view.requireViewById<TextView>(R.id.coupon_title)
        private val expirationLabel = view.requireViewById<TextView>(R.id.coupon_expiration_label)
        private val expirationDate = view.requireViewById<TextView>(R.id.coupon_expiration_date)
        private val used = view.requireViewById<TextView>(R.id.coupon_used)
        private val favorite = view.requireViewById<ImageView>(R.id.coupon_favorite)

        /**
         * Sets every view on each bind, so a recycled row shows nothing from the cell it showed
         * before, apart from a favourite icon that is not reloaded.
         */
        fun bind(cell: YLCouponCell, onClick: (View, YLCouponCell) -> Unit, onFavoriteClick: (YLCouponCell) -> Unit) {
            if (cell.imageUrl.isEmpty()) {
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                // An empty image URL hides the image.
                Glide.with(image).load(cell.imageUrl).into(image)
            }
            title.text = cell.title
            expirationLabel.text = cell.expirationDateLabel
            expirationDate.text = cell.expirationDate
            // A short expiration is drawn in its own color.
            expirationDate.setTextColor(
                itemView.context.getColor(
                    if (cell.isExpirationShort) R.color.coupon_expiration_short else R.color.coupon_expiration
                )
            )
            // A used coupon shows the used text and when it was used.
            used.visibility = if (cell.isUsed) View.VISIBLE else View.GONE
            // Empty parts are skipped, so only the non-empty used text and date are joined with a
            // space.
            used.text = listOf(cell.usedText, cell.usedDate).filter { it.isNotEmpty() }.joinToString(" ")
            // The favourite button appears only when the feed gave an icon.
            favorite.visibility = if (cell.showFavorite) View.VISIBLE else View.GONE
            // Favourites show the selected icon, which is the feed icon with "-selected" before
            // ".png".
            val icon = if (cell.isFavorite) cell.selectedIconUrl else cell.iconUrl
            // An empty icon URL loads nothing.
            if (icon.isNotEmpty()) Glide.with(favorite).load(icon).into(favorite)
            // The selected state follows the favourite flag even when no icon is loaded.
            favorite.isSelected = cell.isFavorite
            favorite.setOnClickListener { onFavoriteClick(cell) }
            // The tapped view is passed on along with the cell.
            itemView.setOnClickListener { onClick(it, cell) }
        }
    }
}

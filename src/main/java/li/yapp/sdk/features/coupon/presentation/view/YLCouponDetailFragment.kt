/*
 * Shows one coupon's detail from YLCouponDetailViewModel. The request URL must be set in onCreate,
 * before the load that onViewCreated starts, and it comes from the first link of the JSON entry
 * argument. Each button press is forwarded to the view model. While the view is at least started,
 * the fragment collects the view model's data, loading, close, favourite, countdown, background
 * and event flows and applies each one to the views. Events either close the activity, show or
 * hide the confirmation panel, or show a short snackbar.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * One coupon: its image, texts, expiration (or running countdown), code to copy and notes, with
 * "use" behind a confirmation, a favourite toggle and a close button. Its link (the "entry"
 * argument the router gives) is the coupon detail it loads.
 */
@AndroidEntryPoint
class YLCouponDetailFragment : Hilt_YLCouponDetailFragment() {

    companion object {
        private const val TAG = "YLCouponDetailFragment"
        /**
         * Argument key holding the coupon entry as JSON.
         */
        private const val ARGUMENT_ENTRY = "entry"
    }

    /**
     * Scoped to the fragment, so the loaded cell outlives a recreated view.
     */
    private val viewModel: YLCouponDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument, or no link in it, requestUrl stays null.
        val entry = arguments?.getString(ARGUMENT_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
        viewModel.requestUrl = entry?.link?.firstOrNull()?._href
    }

    /**
     * Only inflates; the wiring is done in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_coupon_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views used by several collectors are looked up once; requireViewById throws if the
        // layout lacks one.
        val progress = view.requireViewById<ProgressBar>(R.id.coupon_detail_progress)
        val close = view.requireViewById<View>(R.id.coupon_detail_close)
        val favorite = view.requireViewById<ImageView>(R.id.coupon_detail_favorite)
        val countdown = view.requireViewById<TextView>(R.id.coupon_detail_countdown)
        val confirmation = view.requireViewById<View>(R.id.coupon_detail_confirmation)

        // Every click only tells the view model, which answers through its flows and events.
        close.setOnClickListener { viewModel.onCloseClick() }
        favorite.setOnClickListener { viewModel.onFavoriteClick() }
        view.requireViewById<View>(R.id.coupon_detail_code_copy).setOnClickListener { viewModel.onCopyClick() }
        view.requireViewById<Button>(R.id.coupon_detail_use).setOnClickListener { viewModel.onUseClick() }
        view.requireViewById<Button>(R.id.coupon_detail_confirm_use).setOnClickListener { viewModel.onConfirmUseClick() }
        view.requireViewById<Button>(R.id.coupon_detail_not_use).setOnClickListener { viewModel.onNotUseClick() }

        // repeatOnLifecycle stops every collector below STARTED and starts them again on return,
        // so updates are applied only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null cell means nothing is loaded yet, and nothing is bound.
                launch { viewModel.couponData.collect { cell -> if (cell != null) bind(view, cell) } }
                launch { viewModel.isLoading.collect { progress.visibility = if (it) View.VISIBLE else View.GONE } }
                // INVISIBLE keeps the close button's space, so the layout does not shift when it
                // is shown.
                launch { viewModel.isCloseVisible.collect { close.visibility = if (it) View.VISIBLE else View.INVISIBLE } }
                launch { viewModel.isFavorite.collect { favorite.isSelected = it } }
                launch {
                    // An empty string hides the countdown; any other text is shown as it is.
                    viewModel.countdownRemain.collect {
                        countdown.text = it
                        countdown.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
                launch { viewModel.backgroundColor.collect { view.setBackgroundColor(it) } }
                launch {
                    // Each event maps to exactly one reaction on screen.
                    viewModel.events.collect { event ->
                        when (event) {
                            YLCouponDetailViewModel.Event.Finish -> activity?.finish()
                            // Showing and hiding the panel only changes its visibility; the use
                            // itself waits for the confirm button.
                            YLCouponDetailViewModel.Event.ShowConfirmation -> confirmation.visibility = View.VISIBLE
                            YLCouponDetailViewModel.Event.HideConfirmation -> confirmation.visibility = View.GONE
                            YLCouponDetailViewModel.Event.Used -> showMessage(R.string.coupon_detail_used)
                            YLCouponDetailViewModel.Event.UseError -> showMessage(R.string.coupon_detail_use_error)
                            YLCouponDetailViewModel.Event.CodeCopied -> showMessage(R.string.coupon_detail_code_copied)
                            YLCouponDetailViewModel.Event.FavoriteError -> showMessage(R.string.coupon_favorite_error)
                            is YLCouponDetailViewModel.Event.LoadError -> showReloadDataErrorSnackbar(event.errorType)
                        }
                    }
                }
            }
        }
        // A view model that already holds a cell, as after the view is recreated, is not loaded
        // again.
        if (viewModel.couponData.value == null) viewModel.reloadData()
    }

    /**
     * The base fragment's reload hook also reloads the coupon.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    private fun showMessage(resId: Int) {
        // After the view is gone there is nowhere to show the message, so it is dropped.
        val view = view ?: return
        Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show()
    }

    private fun bind(view: View, cell: YLCouponDetailCell) {
        // The first bound cell gives the title only when none was set before.
        if (navigationTitle == null) navigationTitle = cell.title
        val image = view.requireViewById<ImageView>(R.id.coupon_detail_image)
        // An empty image URL hides the image instead of leaving an empty frame.
        if (cell.imageUrl.isEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            Glide.with(image).load(cell.imageUrl).into(image)
        }
        view.requireViewById<TextView>(R.id.coupon_detail_title).text = cell.title
        view.requireViewById<TextView>(R.id.coupon_detail_summary).text = cell.summary
        view.requireViewById<TextView>(R.id.coupon_detail_expiration_label).text = cell.expirationDateLabel
        view.requireViewById<TextView>(R.id.coupon_detail_expiration_date).apply {
            text = cell.expirationDate
            setTextColor(cell.designConfig.expirationDateColor)
        }
        // A null or empty code hides the whole code area, copy button included.
        view.requireViewById<View>(R.id.coupon_detail_code_container).visibility =
            if (cell.couponCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.requireViewById<TextView>(R.id.coupon_detail_code).text = cell.couponCode.orEmpty()
        // A used coupon shows when it was used instead of the use button.
        view.requireViewById<TextView>(R.id.coupon_detail_used).apply {
            visibility = if (cell.isUsed) View.VISIBLE else View.GONE
            // Empty parts are skipped, so an empty used text leaves just the date, with no leading
            // space.
            text = listOf(cell.usedText, cell.usedDate).filter { it.isNotEmpty() }.joinToString(" ")
        }
        view.requireViewById<Button>(R.id.coupon_detail_use).apply {
            visibility = if (cell.isUsed) View.GONE else View.VISIBLE
            // canUse decides whether the button can be pressed.
            isEnabled = cell.canUse
            // A coupon that cannot be used shows its expired text on the disabled button; when
            // there is no such text, the usual use label stays.
            text = if (cell.canUse || cell.expiredText.isEmpty()) getString(R.string.coupon_detail_use) else cell.expiredText
        }
        val information = view.requireViewById<LinearLayout>(R.id.coupon_detail_information)
        // Cleared first so that binding again does not repeat the rows.
        information.removeAllViews()
        // One row per title and text pair, in the cell's order.
        cell.information.forEach { (title, text) ->
            val item = layoutInflater.inflate(R.layout.cell_coupon_detail_information, information, false)
            item.requireViewById<TextView>(R.id.coupon_detail_information_title).text = title
            item.requireViewById<TextView>(R.id.coupon_detail_information_text).text = text
            information.addView(item)
        }
    }
}

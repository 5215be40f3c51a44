/*
 * Shows the notification list in a RecyclerView fed by the view model's cells LiveData, with a
 * Compose loading overlay driven by its state flow. In onCreate the view model gets this fragment
 * as its callback and the tab link's href, then calls back for redirects, analytics and warnings.
 * onViewCreated wires the list, the empty message and the title, then starts a load. The companion
 * functions let callers outside the class show the stale-cache snackbar or the error screen.
 */
package li.yapp.sdk.features.notification.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.composable.screens.NotificationFragmentAction
import app.composable.screens.stateRepeater
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentNotificationBinding
import li.yapp.sdk.features.notification.presentation.entity.YLNotificationCell
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * The notification history: the pushes of the feed and the geo pushes delivered on this device,
 * newest first, filtered by the "tags[]" of the screen's link. A tap opens the notification's
 * link and marks it read.
 */
@AndroidEntryPoint
class YLNotificationFragment : Hilt_YLNotificationFragment(), YLNotificationViewModel.Callback {

    /**
     * Uses the default factory, which the Hilt base supplies through
     * getDefaultViewModelProviderFactory.
     */
    val viewModel: YLNotificationViewModel by viewModels()

    lateinit var binding: FragmentNotificationBinding

    /**
     * Kept as a fragment field, so it outlives each view; onViewCreated attaches it to each new
     * list and its last submitted list is kept.
     */
    private val adapter = NotificationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model can outlive this instance, so each onCreate points the callback at the
        // current fragment.
        viewModel.callback = this
        // Set before the first reloadData in onViewCreated, so the first load already has the
        // tab's href.
        viewModel.tabUrl = tabbarLink._href
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        binding.loadingScreen.setContent {
            // Composed only while loading, so its animation does not run behind the list.
            val state by viewModel.state.collectAsState()
            if (state is YLNotificationViewModel.UiState.Loading) {
                YappliTheme {
                    LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(view.context)
        binding.list.adapter = adapter
        // Observed with the view's lifecycle, so the observer goes away with the view. An empty
        // cell list, size 0, makes the empty message visible.
        viewModel.cells.observe(viewLifecycleOwner) { cells ->
            adapter.submitList(cells)
            binding.emptyMessage.visibility = if (cells.isEmpty()) View.VISIBLE else View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            stateRepeater(this@YLNotificationFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted on the
            // next start, so the binding is never touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.emptyMessageColor.collect { binding.emptyMessage.setTextColor(it) } }
                launch {
                    viewModel.title.collect { title ->
                        if (navigationTitle == null && !title.isNullOrEmpty()) {
                            navigationTitle = title
                            setNavigationTitleIfResumed(title)
                        }
                    }
                }
            }
        }
        // Runs on every view creation, so returning to this screen from the back stack loads
        // again.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }

    private fun setNavigationTitleIfResumed(title: String) {
        // Below RESUMED the title is only kept in navigationTitle; an activity of another type
        // gets nothing because of the safe cast.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        (activity as? li.yapp.sdk.core.presentation.view.YLFragmentActivity)?.setNavigationTitle(title)
    }

    override fun showNetworkWarning() {
        // Shows the same snackbar the base class uses for reload errors, with the network error
        // type.
        showReloadDataErrorSnackbar(ErrorType.NetworkError)
    }

    override fun redirect(link: YLLink) {
        // Runs in the fragment's scope, so the redirect is cancelled if the fragment is destroyed
        // before it completes.
        lifecycleScope.launch { YLRouter.redirectToUrl(this@YLNotificationFragment, link._href) }
    }

    override fun sendScreen_WWV7m9w(screenId: String, screenTitle: String) {
        // The tracker takes the title first and the id second, the reverse of this callback's
        // order.
        AnalyticsManager.sendScreenTrackingForScreenName(screenTitle, screenId)
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        // Dropped when the fragment is detached; a null summary is sent as an empty string.
        val activity = activity ?: return
        // The callback does not tell which notification it was: no id goes with the event.
        AnalyticsManager.sendEventPushDetail(activity, summary.orEmpty(), date, "")
    }

    override fun sendEventForNotificationOpen(summary: String, date: Date) {
        val activity = activity ?: return
        AnalyticsManager.sendEventPushDetail(activity, summary, date, "")
    }

    /** One row per notification: date, title, body and image; a tap opens it and marks it read. */
    private class NotificationAdapter :
        ListAdapter<YLNotificationCell, NotificationAdapter.Holder>(Diff) {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * requireViewById throws when the cell layout lacks the id, so a missing view fails
             * when the holder is created, not at bind time.
             */
            val date: TextView = view.requireViewById(R.id.notification_date)
            val title: TextView = view.requireViewById(R.id.notification_title)
            val body: TextView = view.requireViewById(R.id.notification_body)
            val image: ImageView = view.requireViewById(R.id.notification_image)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.cell_notification, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val cell = getItem(position)
            holder.date.text = cell.dateString.orEmpty()
            holder.title.text = cell.item.title
            holder.title.visibility = cell.titleVisibility
            holder.body.text = cell.item.body
            holder.body.visibility = cell.bodyVisibility
            holder.image.visibility = cell.imageVisibility
            // An empty URL skips Glide; the image's visibility comes from the cell either way.
            if (cell.item.imageUrl.isNotEmpty()) {
                Glide.with(holder.image).load(cell.item.imageUrl).into(holder.image)
            }
            holder.itemView.setOnClickListener {
                // The open event is sent before the cell's own click action runs.
                cell.sendEventForNotificationOpen()
                cell.onClick()
            }
        }

        private object Diff : DiffUtil.ItemCallback<YLNotificationCell>() {
            /**
             * Rows are matched by notification id, so a re-sorted list moves rows instead of
             * rebuilding them.
             */
            override fun areItemsTheSame(oldItem: YLNotificationCell, newItem: YLNotificationCell): Boolean =
                oldItem.item.id == newItem.item.id

            /**
             * Only the item is compared, so a cell whose item is equal is not rebound even if its
             * other fields changed.
             */
            override fun areContentsTheSame(oldItem: YLNotificationCell, newItem: YLNotificationCell): Boolean =
                oldItem.item == newItem.item
        }
    }

    companion object {
        /** The cached list is shown; a snackbar tells it may be old. */
        @JvmStatic
        fun `_access$showCacheWarning`(fragment: YLNotificationFragment, errorType: ErrorType) {
            fragment.showReloadDataErrorSnackbar(errorType)
        }

        /** Nothing to show: the error screen, with a reload or back button. */
        @JvmStatic
        fun `_access$showErrorScreen`(fragment: YLNotificationFragment, errorType: ErrorType) {
            // The two lambdas are passed without being called; NotificationFragmentAction runs
            // only when the button chosen for this error type is pressed.
            fragment.showErrorView(
                errorType,
                ErrorActionType.fromErrorType(
                    errorType,
                    { NotificationFragmentAction(fragment, 0).invoke() },
                    { NotificationFragmentAction(fragment, 1).invoke() },
                ),
            )
        }
    }
}

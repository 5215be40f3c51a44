/*
 * Shows one notification as a dialog whose content is drawn with Compose inside an inflated
 * layout. newInstance stores the item as JSON under "entry", and notificationItem reads it back. A
 * tap on the content goes to the view model, which answers with an event that onViewCreated
 * collects, then redirects or dismisses. show must run before the FragmentManager saves its state.
 * onCreateDialog runs before onCreateView, so the window is already set up when the content is
 * attached.
 */
package li.yapp.sdk.features.notification.presentation.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.composable.screens.NotificationDialogAction
import app.composable.screens.ReadNotificationCoroutine
import coil.compose.AsyncImage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.DialogNotificationContentBinding
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationDialogViewModel
import javax.inject.Inject

/**
 * A notification shown over the screen in front (a push or geo push that arrived while the app
 * was open, or the one the app was started from). Showing it marks it read; a tap on the content
 * opens its link.
 */
@AndroidEntryPoint
class YLNotificationDialogFragment : Hilt_YLNotificationDialogFragment() {

    /**
     * Set by the Hilt base's inject() during attach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var readNotificationUseCase: ReadNotificationUseCase

    /** The notification of the "entry" argument. */
    val notificationItem: NotificationItem by lazy {
        // Resolved once, on first read, and cached for the fragment's life; a value that is not a
        // NotificationItem fails here with ClassCastException.
        NotificationDialogAction(this, 2).invoke() as NotificationItem
    }

    /**
     * The factory lambda runs only when no view model exists yet in this fragment's store, so a
     * fragment recreated after a configuration change gets the existing one back.
     */
    val viewModel: YLNotificationDialogViewModel by viewModels {
        NotificationDialogAction(this, 3).invoke() as ViewModelProvider.Factory
    }

    /**
     * Assigned in onCreateView; any read before the view is created throws.
     */
    lateinit var binding: DialogNotificationContentBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside dismisses the dialog directly, with no Close event from the view model.
        dialog.setCanceledOnTouchOutside(true)
        // requestFeature has to come before the dialog's content view is set, and DialogFragment
        // sets it after onCreateDialog returns.
        dialog.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            // With a transparent window only the white rounded Box below is visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogNotificationContentBinding.inflate(inflater, container, false)
        // Read once here, so the composition works on a fixed item rather than re-reading the lazy
        // property.
        val item = notificationItem
        binding.composeView.setContent {
            YappliTheme {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(androidx.compose.ui.graphics.Color.White, RoundedCornerShape(8.dp)),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.onClickContent() }
                            .padding(16.dp),
                    ) {
                        // Each part appears only when its string is non-empty; with all three
                        // empty, the card holds just the padding and the close icon.
                        if (item.title.isNotEmpty()) {
                            Text(text = item.title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        }
                        if (item.imageUrl.isNotEmpty()) {
                            AsyncImage(
                                model = item.imageUrl,
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth,
                                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            )
                        }
                        if (item.body.isNotEmpty()) {
                            Text(text = item.body, fontSize = 14.sp, modifier = Modifier.padding(top = 8.dp))
                        }
                    }
                    // Declared after the Column in the same Box, so it is drawn on top of it and
                    // takes taps in the top-end corner before the content's click handler.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .clickable { NotificationDialogAction(this@YLNotificationDialogFragment, 4).invoke() },
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "Close",
                            modifier = Modifier.padding(8.dp).size(24.dp),
                        )
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the fragment's scope, not the view's, so it outlives a destroyed view and is
        // cancelled only with the fragment.
        lifecycleScope.launch { ReadNotificationCoroutine(this@YLNotificationDialogFragment).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            // The channel behind event hands each event to one collector once; events sent while
            // no view is collecting wait in its buffer until the next collect.
            viewModel.event.collect { event ->
                when (event) {
                    is YLNotificationDialogViewModel.Event.Redirect -> {
                        // The activity is captured before dismiss(), so the redirect below still
                        // has it after the dialog is gone.
                        val activity = activity
                        if (activity != null) {
                            // The analytics event is sent only when the item has a published date;
                            // the redirect happens either way.
                            notificationItem.publishedDate?.let {
                                AnalyticsManager.sendEventPushDetail(activity, notificationItem.body, it, notificationItem.id)
                            }
                            dismiss()
                            YLRouter.redirectToFakeEntry(activity, android.net.Uri.parse(event.link._href))
                        } else {
                            dismiss()
                        }
                    }
                    // Only dismisses; nothing is sent to analytics and no link is opened.
                    YLNotificationDialogViewModel.Event.Close -> dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The body keeps its side margins, and the window spans the screen's width.
        NotificationDialogAction(this, 0).invoke()
        NotificationDialogAction(this, 1).invoke()
    }

    companion object {
        /**
         * show uses this as the fragment tag, so the dialog can be found again by it.
         */
        const val TAG = "YLNotificationDialogFragment"

        fun newInstance(item: NotificationItem): YLNotificationDialogFragment =
            YLNotificationDialogFragment().apply {
                // The item is stored as a Gson JSON string, so it survives the fragment being
                // recreated from its saved arguments.
                arguments = Bundle().apply { putString("entry", YLGsonUtil.gson().toJson(item)) }
            }

        /** Shows [item] over the screen of [fragmentManager], unless the state is already saved. */
        fun show(fragmentManager: FragmentManager, item: NotificationItem) {
            // DialogFragment.show commits a transaction, which throws IllegalStateException after
            // the state is saved; here the notification is dropped instead and never retried.
            if (fragmentManager.isStateSaved) return
            newInstance(item).show(fragmentManager, TAG)
        }
    }
}

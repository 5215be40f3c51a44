/*
 * Shows a free-layout feed as a popup dialog fragment whose content is a Compose tree. newInstance
 * stores the feed as Gson JSON in the arguments; the fragment parses it back lazily and passes the
 * valid entries to TelreTorPopup. Tapping an entry follows its link through YLRedirectConfig and
 * closes with cancelled false. The close button, the back key, or an entry with an empty address
 * close it with cancelled true.
 */
package li.yapp.sdk.features.telretor.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * フリーレイアウトのポップアップ
 *
 * Shows the cells of a free-layout feed over the current screen; a tap on a cell opens its link and
 * closes the popup, the close button closes it.
 */
@AndroidEntryPoint
class YLTelreTorDialog : Hilt_YLTelreTorDialog() {

    @Inject
    lateinit var exoPlayerInstancePool: ExoPlayerInstancePool

    @Inject
    lateinit var searchBarHistoryRepository: SearchBarHistoryRepository

    /** Whether the popup was closed without following a link. */
    var cancelled = false
        /**
         * Written only by closeDialog and onCancel, so it holds the way the popup was last closed.
         */
        private set

    /** Null when the argument is missing; nothing is shown then. */
    private val feed: YLBioJSON.Feed? by lazy {
        // Parsed on first use from the JSON that newInstance puts in the arguments; the arguments
        // outlive a recreation of the fragment, so the popup shows the same entries again.
        arguments?.getString(ARGUMENT_FEED)?.let {
            YLGsonUtil.gson().fromJson(it, YLBioJSON.Feed::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            // Touching outside does not close the popup.
            setCanceledOnTouchOutside(false)
            window?.apply {
                // The title feature is asked for while the dialog is new, since
                // Window.requestFeature must come before the content view is set.
                requestFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background lets the dimmed Box of TelreTorPopup be the only
                // backdrop.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

    override fun onStart() {
        super.onStart()
        // After super.onStart() the dialog has its window; stretching that window to the whole
        // screen lets the popup's dim layer reach every edge.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        // Entries that fail isValid are dropped here; with no feed the list is empty, and only the
        // dim layer and the close button show.
        setContent {
            TelreTorPopup(
                entries = feed?.entry.orEmpty().filter { it.isValid },
                onClickEntry = { entry -> openEntry(entry) },
                onClose = { closeDialog(true) },
            )
        }
    }

    /**
     * Closes the popup; [isCancelled] tells whether it closed without following a link.
     */
    fun closeDialog(isCancelled: Boolean) {
        // The flag is set before dismiss, so it already holds its value while the popup is taken
        // down.
        cancelled = isCancelled
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The back key cancels the dialog, and that counts as a close without a link.
        cancelled = true
        super.onCancel(dialog)
    }

    private fun openEntry(entry: YLBioJSON.Entry) {
        // An entry with no link at all does nothing: the popup stays open.
        val link = entry.urlYLLink ?: return
        // An entry without an address only closes the popup, like the close button.
        if (link._href.isEmpty()) {
            closeDialog(true)
            return
        }
        val activity = activity ?: return
        // The link is opened first and the popup closed after it, with cancelled false.
        YLRedirectConfig.from(activity).fakeEntry(link).redirect(activity)
        closeDialog(false)
    }

    companion object {
        private const val ARGUMENT_FEED = "feed"

        fun newInstance(feed: YLBioJSON.Feed): YLTelreTorDialog {
            return YLTelreTorDialog().apply {
                arguments = Bundle().apply {
                    // The feed travels as a JSON string so that it fits in the Bundle.
                    putString(ARGUMENT_FEED, YLGsonUtil.gson().toJson(feed))
                }
            }
        }
    }
}

/**
 * Draws the popup: a black layer at 40% alpha over the whole screen and, in its centre, a white
 * scrollable card inset by 24 dp with one clickable column per entry. The close button sits at the
 * top end corner of the full-screen box, not of the card.
 */
@Composable
private fun TelreTorPopup(
    entries: List<YLBioJSON.Entry>,
    onClickEntry: (YLBioJSON.Entry) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.Black.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .background(ComposeColor.White)
                .verticalScroll(rememberScrollState()),
        ) {
            entries.forEach { entry ->
                val appearance = entry.getCategoryAppearance(context)
                // Each entry's colours and text sizes (in sp) come from its category appearance; a
                // click anywhere in the padded column goes to onClickEntry.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ComposeColor(appearance.background_color))
                        .clickable { onClickEntry(entry) }
                        .padding(12.dp),
                ) {
                    entry.contentImageUrl?.let { url ->
                        AsyncImage(
                            model = url,
                            contentDescription = entry.title,
                            contentScale = ContentScale.FillWidth,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // The title and the summary are left out when null or empty, so an entry can
                    // show only its image.
                    if (!entry.title.isNullOrEmpty()) {
                        Text(
                            text = entry.title,
                            color = ComposeColor(appearance.text_color),
                            fontSize = appearance.text_font_size.sp,
                            modifier = Modifier.padding(top = 8.dp),
                        )
                    }
                    if (!entry.summary.isNullOrEmpty()) {
                        Text(
                            text = entry.summary,
                            color = ComposeColor(appearance.detailtext_color),
                            fontSize = appearance.detailtext_font_size.sp,
                            modifier = Modifier.padding(top = 4.dp),
                        )
                    }
                }
            }
        }
        // 「✕」で閉じる
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .background(ComposeColor.Black, CircleShape),
        ) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = ComposeColor.White)
        }
    }
}

package li.yapp.sdk.features.notification.presentation.entity

import android.net.Uri
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * One row of the notification history. The visibilities are View constants set by the caller;
 * [viewModel] receives the taps.
 */
data class YLNotificationCell(
    val item: NotificationItem,
    val titleVisibility: Int,
    val bodyVisibility: Int,
    val imageVisibility: Int,
    var viewModel: YLNotificationViewModelCallback? = null,
) {
    interface YLNotificationViewModelCallback {
        fun startActivityWithActionView(uri: Uri)
        fun redirect(link: YLLink)
        fun sendEventForNotificationOpen(item: NotificationItem, date: Date)
        fun sendEventForNotificationDetail(summary: String?, date: Date)
    }

    /** The first link of the notification; an empty link when it has none. */
    val link: YLLink
        get() = item.entry.link.orEmpty().firstOrNull() ?: YLLink()

    /** The publication date as "yyyy/MM/dd ...", null without a date. */
    val dateString: String?
        get() = item.publishedDate?.let { YLISO8601Date.getDateStringSeparateSlash(it, null) }

    /**
     * An empty href does nothing. Web links (not "native:") open outside the app, every other
     * link goes through redirect; the detail event needs a date.
     */
    fun onClick() {
        val link = link
        if (link._href.isEmpty()) {
            return
        }
        if (link._type == "text/html" && !link._href.startsWith("native:")) {
            viewModel?.startActivityWithActionView(Uri.parse(link._href))
        } else {
            viewModel?.redirect(link)
        }
        item.publishedDate?.let { viewModel?.sendEventForNotificationDetail(item.body, it) }
    }

    /** Sends nothing without a date or a view model. */
    fun sendEventForNotificationOpen() {
        item.publishedDate?.let { viewModel?.sendEventForNotificationOpen(item, it) }
    }
}

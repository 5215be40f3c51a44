/*
 * Holds the display values for one notification row. The date is formatted once at construction
 * into dateString. A click either opens the link through the callback or redirects within the app,
 * then reports a detail event. callback is a mutable property outside the constructor, so it must
 * be assigned before clicks; while it is null, every call through it is skipped.
 */
package li.yapp.sdk.model.data

import android.net.Uri

import java.util.Date

import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLISO8601Date

data class YLNotificationCell(val id: String,

                              val iconUrl: String,
                              val date: Date?,
                              val title: String,
                              val titleVisibility: Int,
                              val body: String?,
                              val bodyVisibility: Int,
                              val imageUrl: String,
                              val imageVisibility: Int,
                              val link: YLLink) {

    companion object {
        private val TAG = YLNotificationCell::class.java.simpleName
    }

    val dateString: String?
    var callback: YLNotificationViewModelCallback? = null

    interface YLNotificationViewModelCallback {
        fun startActivityWithActionView(url: Uri)
        fun redirect(link: YLLink)
        fun sendEventForNotificationOpen(apniId: String, summary: String?, date: Date)
        fun sendEventForNotificationDetail(summary: String?, date: Date)
    }

    init {
        // Computed once in init, so it is not updated by anything later; it stays null when there
        // is no date.
        dateString = if(date != null) {
            YLISO8601Date.getDateStringSeparateSlash(date, null)
        } else {
            null
        }
    }

    fun onClick() {
        // An empty href stops the click completely, so neither navigation nor the analytics event
        // happens.
        if(link._href.isEmpty()) {
            return
        }
        // Only text/html links without the native: prefix go to the action-view callback; a
        // text/html href such as native:home, or any other type, goes to redirect.
        if(link._type == "text/html" && !link._href.startsWith("native:")) {
            val uri = Uri.parse(link._href)
            callback?.startActivityWithActionView(uri)
        } else {
            callback?.redirect(link)
        }
        // The detail event is sent only when a date exists, and it carries the body as the
        // summary.
        if (date != null) {
            callback?.sendEventForNotificationDetail(body, date!!)
        }
    }

    fun sendEventForNotificationOpen() {
        // Passes the cell id as apniId and does nothing when date is null.
        if (date != null) {
            callback?.sendEventForNotificationOpen(id, body, date!!)
        }
    }
}

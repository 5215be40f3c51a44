/*
 * Fetches a notification feed and turns its entries into display cells for a notification list.
 * reloadData requests the feed and passes the entries through repository.findNotifications. When a
 * tab id is given, it also looks up the tab name in parallel. convertToCellData then maps each
 * entry to a cell, choosing a category icon, View visibilities and a single link. Read state is
 * checked and set through the repository, one notification id at a time.
 */
package li.yapp.sdk.usecase.fragment

import android.app.Application
import android.view.View
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import li.yapp.sdk.model.data.YLNotificationCell
import li.yapp.sdk.model.data.YLNotificationData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON
import li.yapp.sdk.repository.fragment.YLNotificationRepository
import li.yapp.sdk.util.YLAPIUtil

class YLNotificationUseCase(
    private val application: Application,
    private val repository: YLNotificationRepository
) {

    companion object {
        val TAG: String = YLNotificationUseCase::class.java.simpleName
    }

    /**
     * Produces one cell per entry, in input order; a null id, title or content becomes an empty
     * string.
     */
    private fun convertToCellData(entries: List<YLNotificationJSON.Entry>): List<YLNotificationCell> {
        val list: MutableList<YLNotificationCell> = mutableListOf()

        // The API endpoint host is used to build absolute icon URLs for the geofence and ibeacon
        // categories.
        val endpoint = YLAPIUtil.endpoint(application)

        entries.forEach {
            val id = it.id ?: ""
            val category = it.category?.getCategoryValue(application, "notification?type")
            // The "push" category and any unknown or null category both get an empty icon URL;
            // only "geofence" and "ibeacon" point to an icon on the endpoint host.
            val icon = when(category) {
                "push" -> {
                    ""
                }
                "geofence" -> {
                    "https://" + endpoint.host + "/static/2x/icon/07-map-marker.png"
                }
                "ibeacon" -> {
                    "https://" + endpoint.host + "/static/2x/icon/275-broadcast.png"
                }
                else -> ""
            }
            // A missing or empty title, summary or content is hidden with View.GONE rather than
            // shown as a blank row.
            val isTitleVisible = if(it.title.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            val isSummaryVisible = if(it.summary.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            val content = it.content?._src ?: ""
            val isContentVisible = if(content.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Only the first link of the entry is kept; a null or empty list, or a null first
            // element, gives an empty YLLink so the cell never holds a null link.
            @Suppress("SENSELESS_COMPARISON")
            val link = if(it.link.isNullOrEmpty()) {
                YLLink()
            } else {
                val firstBlockLink = it.link[0]
                if (firstBlockLink == null) {
                    YLLink()
                } else {
                    firstBlockLink
                }
            }

            list.add(
                YLNotificationCell(
                    id = id,
                    categoryUrl = icon,
                    publishedDate = it.updated,
                    title = it.title ?: "",
                    titleVisibility = isTitleVisible,
                    summary = it.summary,
                    summaryVisibility = isSummaryVisible,
                    content = content,
                    contentVisibility = isContentVisible,
                    link = link
                )
            )
        }
        return list
    }

    /**
     * The feed is requested with no extra parameters, and a null entry list is treated as empty.
     */
    fun reloadData(requestUrl: String, tabId: String?): Single<YLNotificationData> {
        return repository.reloadData(requestUrl, emptyMap()).flatMap { feed ->
            val entry = feed.entry ?: emptyList()
            // With a tab id, the notification lookup and the tab-name lookup run together and must
            // both succeed; without one, tabName is left null.
            if (tabId != null) {
                Single.zip(
                    repository.findNotifications(entry),
                    repository.findTabName(tabId),
                    BiFunction { list, tabName ->
                        YLNotificationData(
                            id = feed.id,
                            tabName = tabName,
                            notificationList = convertToCellData(list)
                        )
                    })
            } else {
                repository.findNotifications(entry).map { result ->
                    YLNotificationData(
                        id = feed.id,
                        tabName = null,
                        notificationList = convertToCellData(result)
                    )
                }
            }
        }
    }

    /**
     * Read state is handled entirely by the repository and is keyed by the same notification id
     * that the cell carries.
     */
    fun isReadNotification(id: String): Single<Boolean> {
        return repository.isReadNotification(id)
    }

    fun setReadNotification(id: String): Single<Boolean> {
        return repository.setReadNotification(id)
    }

}

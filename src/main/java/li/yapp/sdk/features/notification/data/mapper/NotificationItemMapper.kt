package li.yapp.sdk.features.notification.data.mapper

import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.util.YLISO8601Date

/**
 * Reads a feed entry as a notification. The kind comes from the "notification?type" category:
 * "push" (or none) and "geofence" are notifications; "ibeacon" and "pull" messages are handled
 * elsewhere and give null.
 */
internal fun YLNotificationJSON.Entry.toNotificationItem(): NotificationItem? {
    val type = when (categoryTerm("notification?type")) {
        null, "", "push" -> NotificationItem.Type.PUSH
        "geofence" -> NotificationItem.Type.GEO_FENCE
        else -> return null
    }
    return NotificationItem(
        id = id.orEmpty(),
        type = type,
        title = title.orEmpty(),
        body = summary.orEmpty(),
        imageUrl = content?._src.orEmpty(),
        tags = tags.toList(),
        publishedDate = updated,
        geoPushRegion = link.orEmpty().firstOrNull { it._href.startsWith("geo:") }?._href.orEmpty(),
        geoPushFrequency = frequencySeconds(),
        entry = this,
        geoPushDisturbedDates = disturbedDates(),
    )
}

/** The do-not-disturb terms ("start/end" or "start/DURATION"); other values are ignored. */
private fun YLNotificationJSON.Entry.disturbedDates(): List<YLISO8601Date> =
    category.orEmpty()
        .filter { it.scheme.endsWith("/ns/notification?do-not-disturb") && it.term.split("/").size == 2 }
        .map { YLISO8601Date.parse(it.term) }

/** The delivery interval of a geo push in seconds: a relative ISO 8601 duration, else 0. */
private fun YLNotificationJSON.Entry.frequencySeconds(): Int {
    val term = categoryTerm("notification?frequency")
    if (term.isNullOrEmpty()) return 0
    return runCatching {
        val date = YLISO8601Date.parse(term)
        if (date.isRelative) date.relativeSeconds.toInt() else 0
    }.getOrDefault(0)
}

private fun YLNotificationJSON.Entry.categoryTerm(key: String): String? =
    category.orEmpty().firstOrNull { it.scheme.endsWith("/ns/$key") }?.term

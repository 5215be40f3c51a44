package li.yapp.sdk.model.gson.fragmented

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The notification feed (push, geofence and beacon messages). An entry id is a URN
 * ("urn:yappli:...:<number>"); a notification may name its entry by the id or by the number.
 */
class YLNotifyNotificationJSON {
    @JvmField
    var feed: Feed = Feed()

    class Feed : YLFeed<Entry>()

    class Entry : YLEntry()

    fun findById(id: String): Entry? = feed.entry.firstOrNull { it.id == id }

    fun findByNumber(number: String): List<Entry> =
        feed.entry.filter { it.id.substringAfterLast(':') == number }
}

package li.yapp.sdk.features.atom.domain.entity.analytics

import li.yapp.sdk.features.atom.data.api.AtomDataJSON

/**
 * The event sent when an element is tapped: the target ("Atom:<pageId>:<blockId>"), the url that
 * was opened and the event name (e.g. "link").
 */
data class EventAnalytics(
    val eventTargetId: String,
    val url: String,
    val eventName: String,
) {
    companion object {
        /**
         * Builds the event of an item from its analytics record; missing values become "".
         */
        fun withJSON(json: AtomDataJSON.Data.Embedded.Analytics): EventAnalytics = EventAnalytics(
            eventTargetId = "Atom:${json.pageId}:${json.blockId}",
            url = json.values["url"] ?: "",
            eventName = json.values["eventName"] ?: "",
        )
    }
}

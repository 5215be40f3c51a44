/*
 * Gson model of the GPS check-in feed response: a feed whose entries each carry a transition link
 * and an analytics event.
 */
package li.yapp.sdk.features.checkin.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

@Keep
data class GPSCheckinJSON(
   @SerializedName("feed") val feed: Feed
 ): YLCommonJSON() {

   /**
    * The feed's updated value, converted to text, serves as this response's signature.
    */
   override fun signature(): String = feed.updated.toString()

   @Keep
   class Feed: YLFeed<Entry>()

   /**
    * Each entry adds the transition and analytics objects to the fields it inherits from YLEntry.
    */
   @Keep
   data class Entry(
     @SerializedName("transition") val transition: Transition,
     @SerializedName("analytics") val analytics: YLAnalyticsEvent
   ): YLEntry()

   @Keep
   data class Transition(
     @SerializedName("_href") val _href: String,
     @SerializedName("_type") val _type: String
   )
}

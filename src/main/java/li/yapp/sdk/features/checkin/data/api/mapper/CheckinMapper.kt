/*
 * Turns a parsed check-in feed into domain shop records, one record per feed entry, in the same
 * order.
 */
package li.yapp.sdk.features.checkin.data.api.mapper

import li.yapp.sdk.features.checkin.data.api.GPSCheckinJSON
import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData

class CheckinMapper {
    
  fun mapToEntity(json: GPSCheckinJSON): List<CheckinShopData> {
    // A missing analytics category or action becomes an empty string, because the domain event
    // requires both. A missing label or value stays null, and a present value is converted to
    // Long.
    return json.feed.entry.map { entry ->
      CheckinShopData(
        title = entry.title,
        transitionUrl = entry.transition._href,
        address = entry.summary,
        analytics = CheckinShopData.AnalyticsEvent(
          category = entry.analytics.category ?: "",
          action   = entry.analytics.action   ?: "",
          label    = entry.analytics.label,
          value    = entry.analytics.value?.toLong()
        )
      )
    }
  }
}

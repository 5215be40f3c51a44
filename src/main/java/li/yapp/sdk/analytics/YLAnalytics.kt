package li.yapp.sdk.analytics

import android.app.Activity
import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData

/**
 * The old screens' way into analytics: each send goes on through [AnalyticsManager].
 */
object YLAnalytics {

    /**
     * A shop was chosen for the GPS check-in; category, action, label and value are the ones the
     * check-in point carries.
     */
    @JvmStatic
    fun sendEventForGPSCheckin(activity: Activity, analyticsEvent: CheckinShopData.AnalyticsEvent) {
        AnalyticsManager.sendEventForGPSCheckin(
            activity,
            analyticsEvent.category,
            analyticsEvent.action,
            analyticsEvent.label,
            analyticsEvent.value,
        )
    }
}

package li.yapp.sdk.analytics

import android.app.Activity
import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData
import li.yapp.sdk.model.gson.YLAnalyticsEvent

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

    /** The screen of a stamp card, by its feed's title and id. */
    @JvmStatic
    fun sendScreenTrackingForWeldeTor(activity: Activity, title: String, id: String) {
        AnalyticsManager.sendScreenTrackingForWeldeTor(activity, title, id)
    }

    /** A stamp was put on the card; the event is the one of the card's last entry. */
    @JvmStatic
    fun sendEventWeldeTorComplete(activity: Activity, analytics: YLAnalyticsEvent) {
        AnalyticsManager.sendEventWeldeTorComplete(activity, analytics)
    }

    /** The prize of a stamp was opened. */
    @JvmStatic
    fun sendEventWeldeTorPrizeDisplay(activity: Activity, analytics: YLAnalyticsEvent) {
        AnalyticsManager.sendEventWeldeTorPrizeDisplay(activity, analytics)
    }
}

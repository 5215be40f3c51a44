package li.yapp.sdk.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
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

    /** The photo frame screen, by its feed's screen name; the label is the feed's id. */
    @JvmStatic
    fun sendScreenTrackingForPhotoFrame(activity: Activity, screenName: String, label: String?) {
        AnalyticsManager.sendScreenTrackingForScreenName(screenName, label)
    }

    /** The photo library was opened from the photo frame screen, with the chosen frame's event. */
    @JvmStatic
    fun sendEventForPhotoFrameLibrary(activity: Activity, category: String?, label: String?) {
        sendPhotoFrameEvent(activity, "photo_frame_library", category, label)
    }

    /** A picture was taken on the photo frame screen, with the chosen frame's event. */
    @JvmStatic
    fun sendEventForPhotoFrameTakePicture(activity: Activity, category: String?, label: String?) {
        sendPhotoFrameEvent(activity, "photo_frame_take_picture", category, label)
    }

    /** A framed photo was saved and shared, with the chosen frame's event. */
    @JvmStatic
    fun sendEventForPhotoFrameShare(activity: Activity, category: String?, label: String?) {
        sendPhotoFrameEvent(activity, "photo_frame_share", category, label)
    }

    private fun sendPhotoFrameEvent(activity: Activity, event: String, category: String?, label: String?) {
        val params = Bundle().apply {
            category?.let { putString("category", it) }
            label?.let { putString("label", it) }
        }
        FirebaseAnalytics.getInstance(activity).logEvent(event, params)
    }
}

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

    /** The product list of an EC Connect shop, by its title; the label is the tab entry's and the screen's id. */
    @JvmStatic
    fun sendScreenTrackingForEcMaster(activity: Activity, title: String, id: String?, screenNameId: String) {
        AnalyticsManager.sendScreenTrackingForScreenName(title, listOfNotNull(id, screenNameId).joinToString("/"))
    }

    /** The product detail of an EC Connect shop, as [sendScreenTrackingForEcMaster]. */
    @JvmStatic
    fun sendScreenTrackingForEcDetail(activity: Activity, title: String, id: String?, screenNameId: String) {
        AnalyticsManager.sendScreenTrackingForScreenName(title, listOfNotNull(id, screenNameId).joinToString("/"))
    }

    /** A product image was enlarged. */
    @JvmStatic
    fun sendEventForEcImageExpand(activity: Activity, category: String, action: String, label: String) {
        sendEcEvent(activity, "ec_image_expand", category, action, label)
    }

    /** Another size of a product was chosen. */
    @JvmStatic
    fun sendEventForEcSizeChange(activity: Activity, category: String, action: String, label: String) {
        sendEcEvent(activity, "ec_size_change", category, action, label)
    }

    /** A product was put into the cart. */
    @JvmStatic
    fun sendEventForEcAddCart(activity: Activity, category: String, action: String, label: String) {
        sendEcEvent(activity, "ec_add_cart", category, action, label)
    }

    /** The cart was opened from a product. */
    @JvmStatic
    fun sendEventForEcMoveCart(activity: Activity, category: String, action: String, label: String) {
        sendEcEvent(activity, "ec_move_cart", category, action, label)
    }

    /** Another colour of a product was chosen. */
    @JvmStatic
    fun sendEventForEcColorChange(activity: Activity, category: String, action: String, label: String) {
        sendEcEvent(activity, "ec_color_change", category, action, label)
    }

    private fun sendEcEvent(activity: Activity, event: String, category: String, action: String, label: String) {
        val params = Bundle().apply {
            putString("category", category)
            putString("action", action)
            putString("label", label)
        }
        FirebaseAnalytics.getInstance(activity).logEvent(event, params)
    }

    private fun sendPhotoFrameEvent(activity: Activity, event: String, category: String?, label: String?) {
        val params = Bundle().apply {
            category?.let { putString("category", it) }
            label?.let { putString("label", it) }
        }
        FirebaseAnalytics.getInstance(activity).logEvent(event, params)
    }
}

// A small stand-in for the Repro SDK (io.repro:repro-android-sdk), which no registry serves: only the
// members the app calls. It keeps what the app hands it (set-up key, push registration, tracked
// events) in memory instead of sending it to Repro's servers.
package io.repro.android;

import android.app.Application;
import android.content.Context;

import io.repro.android.tracking.AddPaymentInfoProperties;
import io.repro.android.tracking.AddToCartProperties;
import io.repro.android.tracking.AddToWishlistProperties;
import io.repro.android.tracking.CompleteRegistrationProperties;
import io.repro.android.tracking.InitiateCheckoutProperties;
import io.repro.android.tracking.LeadProperties;
import io.repro.android.tracking.PurchaseProperties;
import io.repro.android.tracking.SearchProperties;
import io.repro.android.tracking.ShareProperties;
import io.repro.android.tracking.StandardEventProperties;
import io.repro.android.tracking.ViewContentProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Appends every track call to one static list as an Event, in call order, under the lock the
 * getters also take; each standard-event method copies its property object's map first, adding
 * content_id when one is given, and getTrackedEvents returns a copy of the list. The set-up, push
 * and user setters only store their argument for the getters to read back.
 */
public final class Repro {

    /** Prefix of the data keys that mark a push message as sent by Repro (stand-in convention). */
    public static final String PUSH_KEY_PREFIX = "rpr_";

    /** One tracked event: its name and the properties sent with it. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
        }
    }

    private static String apiKey;
    private static boolean pushEnabled;
    private static String pushRegistrationId;
    private static String userId;
    private static final List<Event> events = new ArrayList<>();

    private Repro() {
    }

    public static synchronized void setup(Application application, String token) {
        apiKey = token;
    }

    public static synchronized void enablePushNotification() {
        pushEnabled = true;
    }

    public static synchronized void setPushRegistrationID(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public static synchronized void setUserID(String id) {
        userId = id;
    }

    /**
     * Whether the app itself should handle the message: false when the data carries a Repro key,
     * since Repro shows its own messages.
     */
    public static boolean applicationShouldHandlePushNotification(Context context, Map<String, ?> data) {
        for (String key : data.keySet()) {
            if (key.startsWith(PUSH_KEY_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    public static void track(String name) {
        record(name, Collections.<String, Object>emptyMap());
    }

    public static void track(String name, Map<String, ?> properties) {
        record(name, new LinkedHashMap<String, Object>(properties));
    }

    public static void trackViewContent(String contentId, ViewContentProperties properties) {
        recordStandard("view_content", contentId, properties);
    }

    public static void trackAddToCart(String contentId, AddToCartProperties properties) {
        recordStandard("add_to_cart", contentId, properties);
    }

    public static void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties) {
        Map<String, Object> values = new LinkedHashMap<>(properties.asMap());
        values.put("content_id", contentId);
        values.put("value", value);
        values.put("currency", currency);
        record("purchase", values);
    }

    public static void trackAddToWishlist(AddToWishlistProperties properties) {
        recordStandard("add_to_wishlist", null, properties);
    }

    public static void trackSearch(SearchProperties properties) {
        recordStandard("search", null, properties);
    }

    public static void trackShare(ShareProperties properties) {
        recordStandard("share", null, properties);
    }

    public static void trackInitiateCheckout(InitiateCheckoutProperties properties) {
        recordStandard("initiate_checkout", null, properties);
    }

    public static void trackAddPaymentInfo(AddPaymentInfoProperties properties) {
        recordStandard("add_payment_info", null, properties);
    }

    public static void trackLead(LeadProperties properties) {
        recordStandard("lead", null, properties);
    }

    public static void trackCompleteRegistration(CompleteRegistrationProperties properties) {
        recordStandard("complete_registration", null, properties);
    }

    /** The events tracked so far, oldest first. */
    public static synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized String getApiKey() {
        return apiKey;
    }

    public static synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    public static synchronized String getPushRegistrationID() {
        return pushRegistrationId;
    }

    private static void recordStandard(String name, String contentId, StandardEventProperties properties) {
        Map<String, Object> values = new LinkedHashMap<>(properties.asMap());
        if (contentId != null) {
            values.put("content_id", contentId);
        }
        record(name, values);
    }

    private static synchronized void record(String name, Map<String, Object> properties) {
        events.add(new Event(name, properties));
    }
}

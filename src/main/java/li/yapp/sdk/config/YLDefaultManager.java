package li.yapp.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Values the app keeps on the device between runs: the SKU and activation code it runs as, the
 * device ids it sends in headers, the external member id, and what was already notified or read.
 * Every instance reads and writes the same preferences file, so instances made with
 * {@code new YLDefaultManager(context)} and {@link #getInstance(Context)} see the same values.
 */
public class YLDefaultManager {
    private static final String PREFERENCES_NAME = "li.yapp.sdk.YLDefaultManager";

    private static final String KEY_SKU = "sku";
    private static final String KEY_ACTIVATION_CODE = "activation_code";
    private static final String KEY_UDID = "udid";
    private static final String KEY_OLD_UDID = "udid_old";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_ADID_PREFIX = "adid_";
    private static final String KEY_KARTE_ID = "karte_id";
    private static final String KEY_EXTERNAL_MEMBER_ID = "external_member_id";
    private static final String KEY_REGISTERED = "registered";
    private static final String KEY_GEOFENCE_IDS = "geofence_ids";
    private static final String KEY_LAST_NOTIFICATION_PREFIX = "last_notification_time_";
    private static final String KEY_READ_PREFIX = "read_time_";
    private static final String KEY_INTRODUCTION_LOADED_LINKS = "introduction_loaded_links";

    private static YLDefaultManager instance;

    /**
     * Listeners are shared by every instance, because a value written through one instance is the
     * value all of them read.
     */
    private static final List<ValueUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private final SharedPreferences preferences;

    public YLDefaultManager(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized YLDefaultManager getInstance(Context context) {
        if (instance == null) {
            instance = new YLDefaultManager(context);
        }
        return instance;
    }

    /** A stored value that listeners are told about when it changes. */
    public abstract static class Item {
        public static final class ExternalMemberId extends Item {
            public static final ExternalMemberId INSTANCE = new ExternalMemberId();

            private ExternalMemberId() {
            }
        }
    }

    public interface ValueUpdateListener {
        void onValueUpdate(Item item, String value);
    }

    public List<ValueUpdateListener> getValueUpdateListeners() {
        return listeners;
    }

    public String getSku() {
        return preferences.getString(KEY_SKU, "");
    }

    public void setSku(String sku) {
        preferences.edit().putString(KEY_SKU, sku).apply();
    }

    public String getActivationCode() {
        return preferences.getString(KEY_ACTIVATION_CODE, null);
    }

    public void setActivationCode(String activationCode) {
        preferences.edit().putString(KEY_ACTIVATION_CODE, activationCode).apply();
    }

    /** The device id of this install, made once on first use and kept until {@link #removeAll()}. */
    public synchronized String getUdid() {
        String udid = preferences.getString(KEY_UDID, null);
        if (udid == null || udid.isEmpty()) {
            udid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }

    /** The device id of an earlier id format, or null when this install never had one. */
    public String getOldUDID() {
        return preferences.getString(KEY_OLD_UDID, null);
    }

    /**
     * The id sent as X-UUID; {@code renew} replaces the stored one with a new id, as the server asks
     * when it answers that the id is already taken.
     */
    public synchronized String getUUID(boolean renew) {
        String uuid = preferences.getString(KEY_UUID, null);
        if (renew || uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    /** The ADID issued to the app of this SKU; empty when none has been issued yet. */
    public String getADID(String sku) {
        return preferences.getString(KEY_ADID_PREFIX + sku, "");
    }

    public void setADID(String sku, String adid) {
        preferences.edit().putString(KEY_ADID_PREFIX + sku, adid).apply();
    }

    public String getKarteId() {
        return preferences.getString(KEY_KARTE_ID, null);
    }

    public void setKarteId(String karteId) {
        preferences.edit().putString(KEY_KARTE_ID, karteId).apply();
    }

    /** The external member id; empty while none is kept (its sync sends an empty id as none). */
    public String getExternalMemberId() {
        return preferences.getString(KEY_EXTERNAL_MEMBER_ID, "");
    }

    /** Stores the id and then tells every listener, also when the value did not change. */
    public void setExternalMemberId(String externalMemberId) {
        preferences.edit().putString(KEY_EXTERNAL_MEMBER_ID, externalMemberId).apply();
        for (ValueUpdateListener listener : listeners) {
            listener.onValueUpdate(Item.ExternalMemberId.INSTANCE, externalMemberId);
        }
    }

    /** True once the user has completed a registration in a web page of the app. */
    public boolean getRegistered() {
        return preferences.getBoolean(KEY_REGISTERED, false);
    }

    public void setRegistered() {
        preferences.edit().putBoolean(KEY_REGISTERED, true).apply();
    }

    /** Ids of the geofences registered last, so they can be removed before new ones are added. */
    public List<String> getGeofenceIds() {
        return new ArrayList<>(preferences.getStringSet(KEY_GEOFENCE_IDS, new HashSet<>()));
    }

    public void setGeofenceIds(List<String> geofenceIds) {
        Set<String> ids = new HashSet<>(geofenceIds);
        preferences.edit().putStringSet(KEY_GEOFENCE_IDS, ids).apply();
    }

    /** When a notification of this type and id was last shown, in epoch milliseconds; 0 if never. */
    public long getLastNotificationTime(String type, String id) {
        return preferences.getLong(KEY_LAST_NOTIFICATION_PREFIX + type + "_" + id, 0L);
    }

    public void setLastNotificationTime(String type, String id, long time) {
        preferences.edit().putLong(KEY_LAST_NOTIFICATION_PREFIX + type + "_" + id, time).apply();
    }

    /** When the item of this type and id was marked read, in epoch milliseconds; 0 if never. */
    public long lastReadTime(String type, String id) {
        return preferences.getLong(KEY_READ_PREFIX + type + "_" + id, 0L);
    }

    public boolean isReadBlock(String type, String id) {
        return preferences.contains(KEY_READ_PREFIX + type + "_" + id);
    }

    public void setReadBlock(String type, String id) {
        preferences.edit().putLong(KEY_READ_PREFIX + type + "_" + id, System.currentTimeMillis()).apply();
    }

    /** The pages of the introduction the user has already gone through. */
    public Set<String> getIntroductionLoadedLinks() {
        return new HashSet<>(preferences.getStringSet(KEY_INTRODUCTION_LOADED_LINKS, new HashSet<>()));
    }

    public void addIntroductionLoadedLink(String link) {
        Set<String> links = getIntroductionLoadedLinks();
        links.add(link);
        preferences.edit().putStringSet(KEY_INTRODUCTION_LOADED_LINKS, links).apply();
    }

    /** Deletes every stored value; the device ids are made anew on their next use. */
    public void removeAll() {
        preferences.edit().clear().commit();
    }
}

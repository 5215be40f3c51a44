package io.tangerine.beaconreceiver.android.sdk.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * The id by which the Tangerine server knows this handset: the device's Android id, or a GUID made
 * once and kept in the SDK's preferences.
 */
public class HandsetId {

    public enum Type {
        AndroidID,
        Guid
    }

    private static final String PREFERENCES = "preference_beacon_receiver";
    private static final String KEY_GUID = "HANDSET_GUID";

    private HandsetId() {
    }

    public static synchronized String getGuid(Type type, Context context) {
        if (type == Type.AndroidID) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && !androidId.isEmpty()) {
                return androidId;
            }
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String guid = preferences.getString(KEY_GUID, null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_GUID, guid).apply();
        }
        return guid;
    }

    /**
     * The handset id URL-encoded, for the placeholders of a web view's address.
     */
    public static String getEncodeGuid(Type type, Context context) {
        try {
            return URLEncoder.encode(getGuid(type, context), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}

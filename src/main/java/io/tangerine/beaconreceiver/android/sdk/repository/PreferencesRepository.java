package io.tangerine.beaconreceiver.android.sdk.repository;

import android.content.Context;
import android.content.SharedPreferences;

import io.tangerine.beaconreceiver.android.sdk.App;

/**
 * The ids the app initialised the SDK with (developer, application, service), as the controller
 * saves them in the SDK's preferences; 0 until they are saved.
 */
public class PreferencesRepository {

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences("preference_beacon_receiver", Context.MODE_PRIVATE);
    }

    public static int getDeveloperId() {
        return preferences().getInt("DEVELOPER_ID", 0);
    }

    public static int getApplicationId() {
        return preferences().getInt("APPLICATION_ID", 0);
    }

    public static int getServiceId() {
        return preferences().getInt("SERVICE_ID", 0);
    }
}

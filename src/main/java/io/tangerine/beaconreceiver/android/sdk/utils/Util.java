package io.tangerine.beaconreceiver.android.sdk.utils;

import java.util.Locale;

/**
 * Device facts that the SDK's requests carry.
 */
public final class Util {

    private Util() {
    }

    /**
     * The language of the device's locale (for example "ja"), in which the server answers.
     */
    public static String getUserLanguage() {
        return Locale.getDefault().getLanguage();
    }
}

package io.tangerine.beaconreceiver.android.sdk.service;

import android.content.Context;
import android.net.Uri;

import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.util.UUID;

/**
 * QR beacons: a QR code that stands for a beacon opens the app with a link
 * {@code <scheme>://tgr?uuid=...&major=...&minor=...}; the beacon it names counts as seen right
 * in front of the device, and its actions run as for a beacon that came into range.
 */
public final class QRBeaconService {
    private static final String TAG = "QRBeaconService";

    private QRBeaconService() {
    }

    public static void execute(Context context, String url, String scheme) {
        Uri uri = Uri.parse(url);
        if (!scheme.equals(uri.getScheme()) || !"tgr".equals(uri.getHost())) {
            return;
        }
        BeaconReceiverService service = BeaconReceiverService.getRunning();
        if (service == null) {
            TGRLog.e(TAG, "The beacon receiver is not started; the QR beacon is dropped.");
            return;
        }
        try {
            service.onQrBeacon(UUID.fromString(uri.getQueryParameter("uuid")),
                    Integer.parseInt(uri.getQueryParameter("major")),
                    Integer.parseInt(uri.getQueryParameter("minor")));
        } catch (RuntimeException e) {
            TGRLog.e(TAG, "Not a QR beacon link: " + url, e);
        }
    }
}

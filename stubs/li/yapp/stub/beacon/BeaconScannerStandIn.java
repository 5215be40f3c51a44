package li.yapp.stub.beacon;

import java.util.UUID;

/**
 * A small stand-in for the device's Bluetooth LE beacon scanner (no radio runs under
 * Robolectric). A scan registers one {@link Receiver}; the run feeds it sightings with
 * {@link #sight}, each an iBeacon identity with the signal strength it was heard at, which are
 * handed to the scanning receiver as the radio would report them. Sightings while nothing scans are
 * dropped, as a radio that is off hears nothing.
 */
public final class BeaconScannerStandIn {

    /** Hears the sightings of a running scan. */
    public interface Receiver {
        void onSighting(UUID uuid, int major, int minor, int rssi);
    }

    private static Receiver receiver;

    private BeaconScannerStandIn() {
    }

    public static synchronized void startScan(Receiver scanReceiver) {
        receiver = scanReceiver;
    }

    public static synchronized void stopScan(Receiver scanReceiver) {
        if (receiver == scanReceiver) {
            receiver = null;
        }
    }

    public static synchronized boolean isScanning() {
        return receiver != null;
    }

    /**
     * One advertisement heard by the radio; returns false when no scan was running to hear it.
     */
    public static boolean sight(UUID uuid, int major, int minor, int rssi) {
        Receiver current;
        synchronized (BeaconScannerStandIn.class) {
            current = receiver;
        }
        if (current == null) {
            return false;
        }
        current.onSighting(uuid, major, minor, rssi);
        return true;
    }
}

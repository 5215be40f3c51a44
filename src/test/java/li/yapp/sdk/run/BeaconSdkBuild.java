/*
 * Stand-in for a build with the beacon SDK, and for the device's Bluetooth LE radio (driver code).
 */
package li.yapp.sdk.run;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.Set;
import java.util.UUID;

import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;
import li.yapp.sdk.R;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as such a build (start command setting -Dapp.tangerine=CMP,PROPERTY,BEACON):
 * this build leaves the SDK's ids (ylt_cmp, ylt_property, ylt_beacon) empty, which keeps the SDK
 * off; here the app reads the given ids, and the SDK's server is the stand-in server's
 * /tangerine (the data folder's tangerine/). The device has Bluetooth on (the host's is off) and is on
 * Wi-Fi, its active network named as a device names it (the SDK's logs tell Wi-Fi from mobile by the
 * name; the host's default has none). Action beacon:UUID,MAJOR,MINOR[,RSSI] is one iBeacon
 * advertisement heard by the device's Bluetooth LE scanner (Robolectric's scanner shadow), handed to
 * the running scans as the radio does (RSSI in dBm, -55 when not given: a beacon close by).
 */
public final class BeaconSdkBuild {
    private BeaconSdkBuild() {
    }

    /** ids: "CMP,PROPERTY,BEACON"; serverBaseUrl: the stand-in server's address. */
    public static void install(Application app, String ids, String serverBaseUrl) {
        final String[] id = ids.split(",");
        if (id.length != 3) throw new IllegalArgumentException("app.tangerine needs CMP,PROPERTY,BEACON: " + ids);
        TGRSystemInfo.setURL(serverBaseUrl + "/tangerine");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        BuildStrings.set(app, R.string.ylt_cmp, id[0].trim());
        BuildStrings.set(app, R.string.ylt_property, id[1].trim());
        BuildStrings.set(app, R.string.ylt_beacon, id[2].trim());
    }

    /** "UUID,MAJOR,MINOR[,RSSI]"; false when no scan was running to hear it. */
    static boolean sight(String beacon) {
        String[] p = beacon.split(",");
        int rssi = p.length > 3 ? Integer.parseInt(p[3].trim()) : -55;
        return sight(UUID.fromString(p[0].trim()), Integer.parseInt(p[1].trim()),
                Integer.parseInt(p[2].trim()), rssi);
    }

    /**
     * One iBeacon advertisement (Apple's manufacturer data: 0x02 0x15, UUID, major, minor, measured
     * power) heard at rssi by the running scans; false when no scan was running to hear it.
     */
    public static boolean sight(UUID uuid, int major, int minor, int rssi) {
        byte[] advertisement = ByteBuffer.allocate(27).put((byte) 26).put((byte) 0xFF).putShort((short) 0x4C00)
                .put((byte) 0x02).put((byte) 0x15).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor).put((byte) -59).array();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanResult result = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(advertisement), rssi, SystemClock.elapsedRealtimeNanos());
        Set<ScanCallback> scans = scans();
        for (ScanCallback scan : scans) scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        return !scans.isEmpty();
    }

    /** Whether a scan runs on the device's Bluetooth LE scanner. */
    public static boolean isScanning() {
        return !scans().isEmpty();
    }

    private static Set<ScanCallback> scans() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        return scanner == null ? Set.of() : shadowOf(scanner).getScanCallbacks();
    }
}

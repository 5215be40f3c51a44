package io.tangerine.beaconreceiver.android.sdk.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.TGRHttpClient;
import io.tangerine.beaconreceiver.android.sdk.application.ErrorType;
import io.tangerine.beaconreceiver.android.sdk.db.TGRDatabaseHelper;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionListAppResponse;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's scanning service, run in the app's process: it holds the server client, the access
 * token and the local database, scans for beacons (iBeacon advertisements heard by the device's
 * Bluetooth LE scanner), turns each sighting into an area event, and when a beacon comes
 * into range asks the server for the beacon's actions and hands each one to the controller.
 * Server work runs on one worker thread, in the order the sightings came.
 */
public class BeaconReceiverService extends ContextWrapper {
    private static final String TAG = "BeaconReceiverService";

    private final BeaconReceiverServiceListener listener;
    private final TGRHttpClient serverApi = new TGRHttpClient();
    private final CredentialsManager credentialsManager = new CredentialsManager();
    private final AccessTokenManager accessTokenManager;
    private final BeaconReceiverServiceApi api;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** The proximity each beacon was last heard at, by "uuid:major:minor". */
    private final Map<String, BeaconProximity> proximities = new HashMap<>();
    /** The UUIDs the app's beacons use; empty until the server listed them (then every beacon counts). */
    private volatile List<String> uuids = Collections.emptyList();
    private TGRDatabaseHelper databaseHelper;
    private volatile boolean scanning;
    /** Hears the iBeacon advertisements (Apple's manufacturer data: 0x02 0x15, UUID, major, minor, power). */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            byte[] data = result.getScanRecord() == null ? null : result.getScanRecord().getManufacturerSpecificData(0x004C);
            if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
                return;
            }
            ByteBuffer buffer = ByteBuffer.wrap(data, 2, 20);
            onSighting(new UUID(buffer.getLong(), buffer.getLong()), buffer.getShort() & 0xFFFF,
                    buffer.getShort() & 0xFFFF, result.getRssi());
        }
    };
    /** The service last started, for the QR beacon links. */
    private static volatile BeaconReceiverService running;

    BeaconReceiverService(Context base, BeaconReceiverServiceListener listener) {
        super(base);
        this.listener = listener;
        this.accessTokenManager = new AccessTokenManager(this);
        this.api = new BeaconReceiverServiceApi(this);
    }

    /**
     * Starts the service for the controller; the connection reports the service's API to the
     * listener on the main thread.
     */
    public static BeaconReceiverServiceConnection start(Context context, BeaconReceiverServiceListener listener) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        App.call().setContext(appContext);
        BeaconReceiverService service = new BeaconReceiverService(appContext, listener);
        running = service;
        BeaconReceiverServiceConnection connection = new BeaconReceiverServiceConnection(service);
        connection.connect();
        return connection;
    }

    public static void stop(Context context, BeaconReceiverServiceConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    static BeaconReceiverService getRunning() {
        return running;
    }

    BeaconReceiverServiceApi getApi() {
        return api;
    }

    public BeaconReceiverServiceListener getBeaconReceiverServiceListener() {
        return listener;
    }

    public TGRHttpClient getServerApi() {
        return serverApi;
    }

    CredentialsManager getCredentialsManager() {
        return credentialsManager;
    }

    AccessTokenManager getAccessTokenManager() {
        return accessTokenManager;
    }

    public synchronized TGRDatabaseHelper getmTGRDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = new TGRDatabaseHelper(getBaseContext());
        }
        return databaseHelper;
    }

    boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    void runInBackground(Runnable task) {
        worker.execute(task);
    }

    boolean isScanning() {
        return scanning;
    }

    void setUuids(List<String> uuids) {
        this.uuids = uuids == null ? Collections.<String>emptyList() : uuids;
    }

    synchronized void clearProximities() {
        proximities.clear();
    }

    /**
     * Authenticates (when the token is not valid) and starts the scanner; the result goes to
     * onStartScanning, a failed authentication to onException.
     */
    void startScanning() {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                if (!accessTokenManager.refreshIfNecessary()) {
                    return;
                }
                BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                if (scanner == null) {
                    listener.onStartScanning(false, "Bluetooth is off.");
                    return;
                }
                scanning = true;
                scanner.startScan(scanCallback);
                listener.onStartScanning(true, "Beacon scanning started.");
            }
        });
    }

    void stopScanning() {
        scanning = false;
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(scanCallback);
    }

    private void onSighting(final UUID uuid, final int major, final int minor, final int rssi) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (scanning) {
                        handleSighting(uuid, major, minor, rssi);
                    }
                } catch (Exception e) {
                    TGRLog.printStackTrace(e);
                    listener.onException(ErrorType.Beacon, e);
                }
            }
        });
    }

    /**
     * The proximity a signal strength stands for: at least -60 dBm immediate, at least -80 near,
     * weaker far.
     */
    static BeaconProximity proximityOf(int rssi) {
        if (rssi >= -60) {
            return BeaconProximity.IMMEDIATE;
        }
        if (rssi >= -80) {
            return BeaconProximity.NEAR;
        }
        return BeaconProximity.FAR;
    }

    /**
     * A beacon named by a QR code: seen right in front of the device (-50 dBm), whether or not
     * the radio scans.
     */
    void onQrBeacon(final UUID uuid, final int major, final int minor) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    handleSighting(uuid, major, minor, -50);
                } catch (Exception e) {
                    TGRLog.printStackTrace(e);
                    listener.onException(ErrorType.Beacon, e);
                }
            }
        });
    }

    private void handleSighting(UUID uuid, int major, int minor, int rssi) throws Exception {
        List<String> appUuids = uuids;
        if (!appUuids.isEmpty() && !containsIgnoreCase(appUuids, uuid.toString())) {
            return;
        }
        if (!accessTokenManager.refreshIfNecessary()) {
            return;
        }
        BeaconProximity to = proximityOf(rssi);
        BeaconProximity from;
        synchronized (this) {
            from = proximities.put(uuid + ":" + major + ":" + minor, to);
        }
        BeaconAreaEvent event = new BeaconAreaEvent(new BeaconIdentity(uuid, major, minor),
                from == null ? BeaconProximity.NONE : from, to, rssi, System.currentTimeMillis());
        App.getInstance().putBeaconDataForNearbyBeaconAPI(event);
        listener.onDetectBeacon(event, true, "");
        listener.onDetectBeacons(Collections.singletonList(event), "");
        // Actions run when the beacon comes into range; later sightings only update its proximity.
        if (!event.isAreaIn()) {
            return;
        }
        GetActionListAppResponse response = serverApi.getGetActionListForStoreAppSecure(
                accessTokenManager.getAccessToken(), uuid.toString(), major, minor);
        List<BeaconAction> actions = response.getActions() == null ? new ArrayList<BeaconAction>() : response.getActions();
        listener.onActionListRefreshed(new BeaconReceiverActionList(actions));
        for (BeaconAction action : actions) {
            listener.onAreaEvent(event, action);
            listener.onTakeAction(event, action, true);
        }
    }

    private static boolean containsIgnoreCase(List<String> values, String value) {
        for (String candidate : values) {
            if (candidate.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}

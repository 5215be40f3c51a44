/*
 * Scans Bluetooth LE advertisements for iBeacon-style records and matches them against a beacon
 * list loaded from the notification API. It reports each timed scan cycle to one listener. detect
 * fetches the list once and setContentAsBeacon turns it into the shared beacons map. startScan
 * then resets every beacon and starts an unfiltered scan, and each result goes through
 * onScanResult into findBeaconByBytes, which marks matching beacons in detectedBeacons. After a
 * delay taken from resources, afterScan stops the scan, closes beacons still finding and hands the
 * collected beacons to the listener; getNextInterval chooses the pause before the next cycle.
 */
package li.yapp.sdk.model;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import li.yapp.sdk.R;
import li.yapp.sdk.di.ApplicationEntryPoint;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.util.YLAPIUtil;

public class YLBeaconManager {
    private static final String TAG = YLBeaconManager.class.getSimpleName();

    /**
     * Receives the beacons collected in one cycle, or an empty array when BLE is off or
     * unsupported, or when the list request fails.
     */
    public interface OnDetectListener {
        void onDetect(YLBeacon[] beacons);
    }

    private Context context;

    /**
     * Bound to the Looper of the thread that built the manager, so afterScan, including its
     * sleeps, runs on that thread.
     */
    private Handler handler;
    private BluetoothManager bluetoothManager;
    /**
     * Cached by getAdapter. Setting it to null forces a fresh lookup, as clear and the adapter
     * restart do.
     */
    public BluetoothAdapter _adapter;

    private RequestCacheObservable requestCacheObservable;
    /**
     * True once setContentAsBeacon has built the map, so detect scans directly instead of
     * requesting the list again. update and clear set it back to false.
     */
    private boolean isCreatedBeacon = false;
    /**
     * Static, so every manager instance shares one map keyed by entry id. setContentAsBeacon and
     * clear replace or empty it for all of them.
     */
    private static volatile Map<String, YLBeacon> beacons = new HashMap<String, YLBeacon>();

    /**
     * Beacons collected in the current cycle, keyed by id. It is emptied at each real scan start
     * and handed to the listener by afterScan.
     */
    private Map<String, YLBeacon> detectedBeacons = new HashMap<String, YLBeacon>();
    /**
     * Holds the 20-byte UUID/major/minor slices already handled in this scan, so repeated
     * advertisements from one device skip the matching loop.
     */
    public HashSet<ByteBuffer> detectedBeaconHash = new HashSet<>();

    /**
     * The pending list request. detect disposes it before issuing another, so only one response
     * can start a scan.
     */
    public Disposable requestSubscription;
    private OnDetectListener listener;

    /**
     * Set by findBeaconByBytes when a matched beacon can still notify. getNextInterval reads it to
     * choose between the two interval resources.
     */
    private boolean leastOneMatch = false;
    /**
     * Copied into every beacon at each real scan start.
     */
    public boolean canDetectRegion = false;

    /**
     * Holds a ScanCallback typed as Object and cast at each use. The same instance must reach both
     * startScan and stopScan for the platform to stop that scan.
     */
    public Object scanCallback;

    /**
     * -1 means not yet loaded, and the getters read the integer resource on first use, so a value
     * stored here beforehand overrides it. The scan lengths are used as postDelayed milliseconds.
     */
    public int _scan_length_with_least_one = -1;
    public int _scan_length_with_nothing = -1;

    /**
     * Cycles counted toward the adapter restart. A count above 10 triggers it.
     */
    private int beaconsZeroCount=0;
    /**
     * Static switch, shared by every instance, that turns on the adapter restart in afterScan.
     */
    private static boolean CanBluetoothDeviceRestart=false;

    /**
     * Allows one restart until the else branch re-arms it.
     */
    private boolean canResetBluetoothDevice=true;

    /**
     * Ends one scan cycle. Emptying detectedBeaconHash lets the next scan treat every device as
     * new again.
     */
    private Runnable afterScan = new Runnable() {
        @Override
        public void run() {
            stopScan();
            detectedBeaconHash.clear();

            // <-- beaconが0個の時にBluetoothを再起動
            if(CanBluetoothDeviceRestart==true) {
                // With the restart switched on, once more than 10 cycles are counted here the
                // adapter is disabled. The code then waits up to 10 × 500 ms = 5 s for STATE_OFF,
                // drops the cached adapter and scanner, re-enables the adapter and waits up to
                // another 5 s for STATE_ON, blocking the handler thread throughout.
                if (detectedBeaconHash.size() == 0) {
                    beaconsZeroCount++;
                    if (beaconsZeroCount > 10 && canResetBluetoothDevice) {
                        beaconsZeroCount = 0;
                        canResetBluetoothDevice = false;
                        beaconsZeroCount = 0;
                        getAdapter().disable();

                        try {
                            int count = 0;
                            while (count < 10 && getAdapter().getState() != BluetoothAdapter.STATE_OFF) {
                                Thread.sleep(500);
                                count++;
                            }
                        } catch (InterruptedException e) {
                            Log.e(TAG, "[afterScan] e.message=" + e.getMessage(), e);
                        }

                        // Clearing both caches makes getAdapter and getLeScanner fetch fresh
                        // objects after re-enabling.
                        _adapter = null;
                        leScanner = null;
                        getAdapter().enable();

                        try {
                            int count = 0;
                            while (count < 10 && getAdapter().getState() != BluetoothAdapter.STATE_ON) {
                                Thread.sleep(500);
                                count++;
                            }
                        } catch (InterruptedException e) {
                            Log.e(TAG, "[afterScan] e.message=" + e.getMessage(), e);
                        }
                    }
                } else {
                    // Any cycle reaching this branch resets the count and allows a restart again.
                    beaconsZeroCount = 0;
                    canResetBluetoothDevice = true;
                }
            }

            // Skipped when update or clear has removed the listener, so a cycle still pending at
            // that point reports nothing.
            if (listener != null) {
                Iterator iterator = beacons.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    YLBeacon beacon = (YLBeacon) entry.getValue();
                    // A beacon still finding when the scan ends is closed with detect(false), and
                    // its transition is reset and then re-read.
                    if (beacon.isFinding()) {
                        beacon.detect(false);

                        // peripheralを2回以上連続で発火させない
                        beacon.resetTransition();
                        beacon.getFenceTransition();
                    }
                    // Every beacon in the map is added, not only the ones seen, so the listener
                    // gets the whole list with current states.
                    detectedBeacons.put(beacon.getId(), beacon);
                }
                if (detectedBeacons.size() > 0) {
                    listener.onDetect(detectedBeacons.values().toArray(new YLBeacon[detectedBeacons.size()]));
                } else {
                    listener.onDetect(new YLBeacon[0]);
                }
            }
        }
    };


    // bluetooth manager settings
    private boolean _isSupported = false;
    private boolean _createdIsSupported = false;

    public BluetoothLeScanner leScanner;

    public int _interval_without_service = -1;
    public int _interval_with_least_one = -1;

    /**
     * インスタンス作成
     */
    public YLBeaconManager(Context context) {
        // The Hilt entry point supplies the cached request helper used by detect, and the context
        // must resolve to an Application for the cast.
        this.context = context;
        this.handler = new Handler();

        Application application = (Application) context.getApplicationContext();
        ApplicationEntryPoint entryPoint = EntryPointAccessors.fromApplication(application, ApplicationEntryPoint.class);
        requestCacheObservable = entryPoint.requestCacheObservable();

        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);

        // Only single results are acted on. Batch results and scan failures just go to the base
        // class.
        scanCallback = new ScanCallback() {
            @Override
            @SuppressLint("NewApi")
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
            }

            @Override
            @SuppressLint("NewApi")
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
            }

            @Override
            @SuppressLint("NewApi")
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);

                // Results without a parsed scan record are dropped, since matching needs its raw
                // bytes.
                if (result.getScanRecord() == null) {
                    return;
                }
                findBeaconByBytes(result.getRssi(), result.getScanRecord().getBytes());

            }
        };
    }

    /**
     * Starts one detection cycle and stores the listener that afterScan will notify. With BLE off
     * or unsupported, the listener gets an empty array at once and no scan runs. When the map is
     * not built, the list is fetched first; on failure the listener gets an empty array and a
     * toast is shown.
     */
    public void detect(OnDetectListener listener) {
        this.listener = listener;
        final String url = YLAPIUtil.getAbsoluteUrl(context, "api/notification");

        if (requestSubscription != null) {
            if (requestSubscription.isDisposed() == false) {
                requestSubscription.dispose();
            }
        }
        if (isBleEnable() == false) {
            this.listener.onDetect(new YLBeacon[0]);
        } else {
            if (isCreatedBeacon) {
                startScan();
            } else {
                requestSubscription = new RequestObservable<>(url, YLNotifyNotificationJSON.class,
                        new Consumer<YLNotifyNotificationJSON>() {
                            @Override
                            public void accept(YLNotifyNotificationJSON content) throws Exception {
                                setContentAsBeacon(content);

                                startScan();
                            }
                        }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "[detect] e.message=" + throwable.getMessage(), throwable);
                        YLBeaconManager.this.listener.onDetect(new YLBeacon[0]);
                        Toast.makeText(context, R.string.no_data_found, Toast.LENGTH_LONG).show();
                    }
                }
                ).request(context, requestCacheObservable);
            }
        }
    }

    /**
     * Stops scanning and drops the listener but keeps the map and adapter caches. The next detect
     * refetches the list and reuses beacon objects whose ids reappear.
     */
    public void update() {
        stopScan();
        listener = null;
        isCreatedBeacon = false;
    }

    /**
     * Like update, but it also empties the shared static map, so every beacon object is recreated
     * on the next load. It also drops the cached adapter and scanner.
     */
    public void clear() {
        stopScan();
        listener = null;
        isCreatedBeacon = false;

        beacons.clear();

        _adapter = null;
        leScanner = null;
    }

    /**
     * True only when BLE is a system feature, the Bluetooth service exists, and its adapter is
     * present and switched on.
     */
    public boolean isBleEnable() {
        if (isSupported() && bluetoothManager != null) {
            BluetoothAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.isEnabled();
                return adapter.isEnabled();
            }
        }
        return false;
    }

    /**
     * Asks the package manager once and keeps the answer for the instance's lifetime.
     */
    public boolean isSupported() {
        if (_createdIsSupported) {
            return _isSupported;
        } else {
            PackageManager pm = context.getPackageManager();
            _isSupported = pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
            _createdIsSupported = true;
            return _isSupported;
        }
    }

    /**
     * Rebuilds the shared map from a feed. The old map is copied first, so a beacon whose id
     * reappears keeps its object and state while setEntry refreshes its data. Only entries with a
     * category and a non-empty id count, and only the first category whose scheme has the
     * notification-type suffix and whose term is ibeacon. Ids absent from the feed drop out, and
     * for a repeated id the last entry's data stays.
     */
    private void setContentAsBeacon(YLNotifyNotificationJSON content) {
        Map<String, YLBeacon> _beacons = new HashMap<String, YLBeacon>(beacons);
        YLBeacon beacon;

        beacons.clear();
        for (YLNotifyNotificationJSON.Entry entry : content.feed.entry) {
            // 正常でないものは無視
            if (entry.category.size() > 0 && entry.id.isEmpty() == false) {
                String id = entry.id;

                for (YLCategory category : entry.category) {
                    String term = category._term;
                    if (!term.isEmpty() && !category._scheme.isEmpty()) {
                        if (category._scheme.endsWith("/ns/notification?type") && term.equals("ibeacon")) {
                            if (_beacons.containsKey(id)) {
                                beacon = _beacons.get(id);
                            } else {
                                beacon = new YLBeacon(context);
                            }
                            if (beacon != null) {
                                beacon.setEntry(entry);
                                beacons.put(id, beacon);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Set even when nothing matched, so an empty feed is not requested again until update or
        // clear.
        isCreatedBeacon = true;
    }

    /**
     * Restarts from a clean state. It stops any running scan, empties the collected results and
     * the duplicate set, and resets every beacon and gives it canDetectRegion before the scanner
     * starts.
     */
    private void _startScan() {
        stopScan();
        detectedBeacons.clear();
        detectedBeaconHash.clear();

        leastOneMatch = false;
        for (Map.Entry<String, YLBeacon> entry : beacons.entrySet()) {
            YLBeacon beacon = entry.getValue();
            beacon.init();
            beacon.resetRssi();
            beacon.resetTransition();
            beacon.setCanDetectRegion(canDetectRegion);
        }


        startScanWithLeScanner();

        int scanLengthForProfile = leastOneMatch ? getScanLengthWithLeastOne() : getScanLengthWithNothing();
        if (afterScan != null) {
            handler.postDelayed(afterScan, scanLengthForProfile);
        }
    }

    /**
     * Starts a scan with default settings and an empty filter list, which lets every advertisement
     * through, so all matching happens in findBeaconByBytes.
     */
    public void startScanWithLeScanner(){

        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter.Builder builder = new ScanFilter.Builder();

        ScanSettings scanSettings = new ScanSettings.Builder()
                .build();
        //BluetoothAdapterでスキャンの設定
        getLeScanner().startScan(filters, scanSettings, ((ScanCallback) scanCallback));
    }

    /**
     * With the map built, this runs a real scan. Otherwise no scan starts: each beacon whose fence
     * transition is not 2 is forced to leave and collected, and afterScan reports them after 100
     * ms.
     */
    private void startScan() {
        if (isCreatedBeacon) {
            _startScan();
        } else {
            leastOneMatch = false;
            detectedBeacons.clear();

            Iterator iterator = beacons.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                YLBeacon beacon = (YLBeacon) entry.getValue();
                int fenceTransition = beacon.getFenceTransition();
                if (fenceTransition != 2) {
                    beacon.forceLeave();
                    detectedBeacons.put(beacon.getId(), beacon);
                }
            }
            if (afterScan != null) {
                handler.postDelayed(afterScan, 100);
            }
        }
    }

    /**
     * Stops through a scanner fetched from the adapter rather than the cached leScanner. It does
     * nothing when the adapter or scanner is missing.
     */
    private void stopScan() {
        if(scanCallback!=null) {
            BluetoothAdapter adapter = getAdapter();
            if (adapter != null) {
                BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(((ScanCallback) scanCallback));
                }
            }
        }
    }

    /**
     * Reads bytes 9 to 28 of the raw record as a 16-byte UUID followed by major and minor. Records
     * shorter than 29 bytes are zero-padded by copyOfRange, and records shorter than 9 bytes make
     * it throw.
     */
    public void findBeaconByBytes(int rssi, byte[] bytes){
        byte[] uuidBytes = Arrays.copyOfRange(bytes, 9, 29);

        ByteBuffer bb = ByteBuffer.wrap(uuidBytes);

        // The two longs take the UUID's first and last eight bytes in big-endian order, leaving
        // the buffer position at 16.
        long high = bb.getLong();
        long low = bb.getLong();
        UUID uuidx = new UUID(high,low);

        // Major sits at slice offsets 16–17 and minor at 18–19, read from the array so the buffer
        // position is untouched. For example, bytes 0x00 0x2A give 42.
        int major = bytesToInteger(uuidBytes, 16);
        int minor  = bytesToInteger(uuidBytes, 18);
        // Rewinding makes the buffer's equals and hashCode cover all 20 bytes. Left at position
        // 16, they would cover only major and minor.
        bb.rewind();

        //高速化のため事前にチェック
        if( detectedBeaconHash.contains(bb)){
            return;
        }

        detectedBeaconHash.add(bb);

        // One record can match several entries, and each match is updated. A beacon with hasMajor
        // or hasMinor false accepts any value there, but its UUID must be equal.
        for (Map.Entry<String, YLBeacon> entry : beacons.entrySet()) {
            String key = entry.getKey();
            YLBeacon foundBeacon = entry.getValue();

            boolean matched = true;
            matched &= foundBeacon.hasMinor ? foundBeacon.minor == minor : true;
            matched &= foundBeacon.hasMajor ? foundBeacon.major == major : true;
            matched &= foundBeacon.uuid.equals(uuidx);

            //見つかったビーコンが既に登録されているかをチェック。
            if(!matched){
                continue;
            }
            // 未発見のレンジ/ジオフェンスがあれば スキャン時間を延長
            if (foundBeacon.canNotify()) {
                leastOneMatch = true;
            }

            // A match stores the RSSI and is marked detected, which afterScan later closes with
            // detect(false).
            foundBeacon.updateRssi(rssi);
            foundBeacon.detect(true);

            detectedBeacons.put(key, foundBeacon);
        }
    }

    /**
     * Scan length used when no notifiable beacon has been seen, loaded lazily from resources.
     */
    private int getScanLengthWithNothing() {
        if (_scan_length_with_nothing == -1) {
            _scan_length_with_nothing = context.getResources().getInteger(R.integer.beacon_scan_length_with_nothing);
        }
        return _scan_length_with_nothing;
    }

    private int getScanLengthWithLeastOne() {
        if (_scan_length_with_least_one == -1) {
            _scan_length_with_least_one = context.getResources().getInteger(R.integer.beacon_scan_length_with_least_one);
        }
        return _scan_length_with_least_one;
    }

    /**
     * Lazily caches the adapter. Without a Bluetooth service it returns null.
     */
    private BluetoothAdapter getAdapter(){
        if(bluetoothManager == null){
            _adapter = null;
            return null;
        }

        if (_adapter == null) {
            _adapter = bluetoothManager.getAdapter();
        }

        return _adapter;
    }

    /**
     * Reports whether any entry carries the ibeacon type category. Unlike setContentAsBeacon, it
     * checks neither the id nor empty strings.
     */
    public static boolean hasBeacon(YLNotifyNotificationJSON content) {
        for (YLNotifyNotificationJSON.Entry entry : content.feed.entry) {
            for (YLCategory category : entry.category) {
                if (category._scheme.endsWith("/ns/notification?type")) {
                    if (category._term.equals("ibeacon")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Caches the scanner from the adapter. A null adapter makes this throw NullPointerException.
     */
    private BluetoothLeScanner getLeScanner(){
        if(leScanner==null){
            leScanner = getAdapter().getBluetoothLeScanner();
        }
        return leScanner;
    }

    /**
     * Returns the with-least-one interval only when BLE is on and the last scan set leastOneMatch.
     * Every other case gets the without-service interval.
     */
    public int getNextInterval() {
        if (isBleEnable() == false) {
            return getIntervalWithoutService();
        } else {
            if (leastOneMatch) {
                return getIntervalWithLeastOne();
            }
        }
        return getIntervalWithoutService();
    }

    private int getIntervalWithoutService() {
        if (_interval_without_service == -1) {
            _interval_without_service = context.getResources().getInteger(R.integer.beacon_interval_without_service);
        }
        return _interval_without_service;
    }

    private int getIntervalWithLeastOne() {
        if (_interval_with_least_one == -1) {
            _interval_with_least_one = context.getResources().getInteger(R.integer.beacon_interval_with_least_one);
        }
        return _interval_with_least_one;
    }

    //byte配列を16進数の文字列に変換
    public final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    /**
     * Each byte becomes two uppercase hex digits, high nibble first. For example, 0xAB gives v =
     * 171; 171 >>> 4 = 10 gives 'A', and 171 & 0x0F = 11 gives 'B'.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    //byte配列をIntegerへ（majorとminorを取得するために）
    public static int bytesToInteger(byte[] entry, int position) {
        // Masking with 0xff stops sign extension. For example, 0x12, 0x34 give 0x1200 | 0x34 =
        // 4660. position must be at most length − 2.
        return (entry[position] & 0xff) << 8 | (entry[position + 1] & 0xff);
    }

}

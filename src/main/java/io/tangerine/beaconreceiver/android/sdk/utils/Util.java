package io.tangerine.beaconreceiver.android.sdk.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;

import io.tangerine.beaconreceiver.android.sdk.App;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconProximity;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;

/**
 * Device facts that the SDK's requests and logs carry (the same readings as the controller's own).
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

    /**
     * Whether this app's process is the one in the foreground.
     */
    public static boolean isMe(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && info.pid == android.os.Process.myPid()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
            return false;
        }
    }

    /**
     * The Wi-Fi address of the device; null without Wi-Fi, empty when it cannot be read.
     */
    public static String ipAddress() {
        WifiManager wifiManager = (WifiManager) App.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return null;
        }
        String valueToReturn = "";
        try {
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                ipAddress = Integer.reverseBytes(ipAddress);
            }
            valueToReturn = InetAddress.getByAddress(BigInteger.valueOf(ipAddress).toByteArray()).getHostAddress();
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        return valueToReturn;
    }

    /**
     * The screen size in pixels, as "(width:height)".
     */
    public static String screenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return "(" + metrics.widthPixels + ":" + metrics.heightPixels + ")";
    }

    /**
     * Whether the active network is a connected Wi-Fi connection.
     */
    public static boolean wifiCheck() {
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected() && "WIFI".equals(ni.getTypeName());
        }
        return false;
    }

    /**
     * "ON" when the GPS or the network location provider is enabled, else "OFF".
     */
    public static String locStatus(Context context) {
        boolean enabled = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (locationManager != null) {
                enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
        return enabled ? "ON" : "OFF";
    }

    /**
     * Whether Bluetooth is on; a device without Bluetooth counts as off.
     */
    public static boolean bluetoothCheck() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The SSID of the connected Wi-Fi network; null when Wi-Fi is off or not connected.
     */
    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
            if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                return wifiInfo.getSSID();
            }
        }
        return null;
    }

    /**
     * The proximity's name for the logs; "UNKNOWN" for none.
     */
    public static String convertProximityName(BeaconProximity proximity) {
        if (proximity == null || proximity == BeaconProximity.NONE) {
            return "UNKNOWN";
        }
        return proximity.name();
    }
}

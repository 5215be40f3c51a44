/*
 * Stand-in for the device's location (what GPS and the network provider would report).
 */
package li.yapp.sdk.run;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run
 * gives the position ("location:LAT,LNG[,ACCURACY]" action of the start command, or a test), this
 * grants the location permission and hands the fix to Robolectric's location manager, from which
 * the app's own location code reads it (last known fix and updates of both providers).
 */
public final class StandInLocation {
    private StandInLocation() {
    }

    /** "35.68,139.76" or "35.68,139.76,20" (accuracy in metres, 10 when left out). */
    public static void feed(Application app, String value) {
        String[] parts = value.split(",");
        float accuracy = parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 10f;
        feed(app, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), accuracy);
    }

    public static void feed(Application app, double latitude, double longitude, float accuracy) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(accuracy);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(location);
            // Each provider's fix is handled before the next one comes, as two fixes of a device
            // would be (a listener that stops its updates on the first one gets no second).
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}

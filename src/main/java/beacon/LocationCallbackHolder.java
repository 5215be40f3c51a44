/*
 * Holds its FusedLocationManager; this object is the listener registered for location updates.
 */
package beacon;

public final class LocationCallbackHolder {
    public final FusedLocationManager manager;

    public LocationCallbackHolder(FusedLocationManager manager) {
        this.manager = manager;
    }
}

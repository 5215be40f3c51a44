package io.tangerine.beaconreceiver.android.sdk.db;

/**
 * An application log kept in the local database until it is sent: its text, where and when it
 * was made.
 */
public class ApplicationLog {
    private final long id;
    private final String message;
    private final double latitude;
    private final double longitude;
    private final String timestamp;

    ApplicationLog(long id, String message, double latitude, double longitude, String timestamp) {
        this.id = id;
        this.message = message;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTimestamp() {
        return timestamp;
    }
}

package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * A beacon's move into, within or out of range: which beacon, the proximity it moved from and to,
 * the signal strength of the sighting and when it was seen.
 */
public class BeaconAreaEvent {
    private final BeaconIdentity identity;
    private final BeaconProximity from;
    private final BeaconProximity to;
    private final int rssi;
    private final long timestamp;

    public BeaconAreaEvent(BeaconIdentity identity, BeaconProximity to) {
        this(identity, BeaconProximity.NONE, to, 0, System.currentTimeMillis());
    }

    public BeaconAreaEvent(BeaconIdentity identity, BeaconProximity from, BeaconProximity to, int rssi, long timestamp) {
        this.identity = identity;
        this.from = from;
        this.to = to;
        this.rssi = rssi;
        this.timestamp = timestamp;
    }

    public BeaconIdentity getIdentity() {
        return identity;
    }

    public BeaconProximity getFrom() {
        return from;
    }

    public BeaconProximity getTo() {
        return to;
    }

    public int getRssi() {
        return rssi;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The beacon's id as the server numbers it: the major in the high 16 bits, the minor in the
     * low 16 (major 1, minor 2 give 65538).
     */
    public long getBeaconId() {
        return ((long) identity.getMajor() << 16) + identity.getMinor();
    }

    /**
     * True when the beacon came into range (from out of range to a proximity).
     */
    public boolean isAreaIn() {
        return from == BeaconProximity.NONE && to != BeaconProximity.NONE;
    }
}

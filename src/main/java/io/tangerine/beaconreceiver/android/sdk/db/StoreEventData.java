package io.tangerine.beaconreceiver.android.sdk.db;

/**
 * The last store visit recorded for an app: the beacon it went through, the kind of the last
 * record (1 first entry, 2 entry again, 3 left, 4 stay), whether the visitor has left, and when
 * the record last changed (milliseconds).
 */
public class StoreEventData {
    private final long id;
    private final long beaconId;
    private final int type;
    private final long modified;

    public StoreEventData(long id, long beaconId, int type, long modified) {
        this.id = id;
        this.beaconId = beaconId;
        this.type = type;
        this.modified = modified;
    }

    public long getId() {
        return id;
    }

    public long getBeaconId() {
        return beaconId;
    }

    public int getType() {
        return type;
    }

    public boolean isLeft() {
        return type == TGRDatabaseHelper.TYPE_LEAVE;
    }

    public long getModified() {
        return modified;
    }

    @Override
    public String toString() {
        return "StoreEventData{id=" + id + ", beaconId=" + beaconId + ", type=" + type + ", modified=" + modified + "}";
    }
}

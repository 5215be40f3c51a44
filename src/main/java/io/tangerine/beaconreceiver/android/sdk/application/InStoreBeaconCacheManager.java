package io.tangerine.beaconreceiver.android.sdk.application;

import android.content.Context;

import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconProximity;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the store (site) beacons heard recently, for the in-store menu: a beacon counts
 * while it was heard within the out timeout and at least as close as the range level. The
 * current site is the one heard last.
 */
public class InStoreBeaconCacheManager {

    /** How close an in-store beacon must be to count, as the server names it. */
    public enum InStoreRangeLevel {
        UNKNOWN(""),
        IMMEDIATE("IMMEDIATE"),
        NEAR("NEAR"),
        FAR("FAR");

        private final String value;

        InStoreRangeLevel(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static InStoreRangeLevel getInStoreRangeLevel(String value) {
            for (InStoreRangeLevel level : values()) {
                if (level.value.equalsIgnoreCase(value == null ? "" : value)) {
                    return level;
                }
            }
            return UNKNOWN;
        }
    }

    /** When the in-store menu shows: never, always, or only inside a store. */
    public enum InStoreMode {
        OFF,
        ALWAYS,
        IN_STORE;

        public static InStoreMode getInStoreMode(String value) {
            for (InStoreMode mode : values()) {
                if (mode.name().equalsIgnoreCase(value)) {
                    return mode;
                }
            }
            return OFF;
        }
    }

    private static final InStoreBeaconCacheManager instance = new InStoreBeaconCacheManager();

    /** Site id of each store beacon heard, with the time (ms) it was last heard. Null until initialised. */
    public Map<Long, Long> mInStoreBeaconCacheMap;
    private long outTimeoutMillis;
    private InStoreRangeLevel rangeLevel = InStoreRangeLevel.UNKNOWN;
    private long currentSiteId;

    public static InStoreBeaconCacheManager getInstance() {
        return instance;
    }

    /**
     * Starts (or restarts) the cache; the timer interval is how often the menu checks the cache,
     * the out timeout (seconds) how long a beacon counts after it was last heard.
     */
    public synchronized void initializeCache(Context context, long timerInterval, long outTimeout,
                                             InStoreRangeLevel rangeLevel, InStoreMode mode) {
        this.mInStoreBeaconCacheMap = new HashMap<>();
        this.outTimeoutMillis = outTimeout * 1000L;
        this.rangeLevel = rangeLevel;
        this.currentSiteId = 0L;
    }

    private boolean inRange(BeaconProximity proximity) {
        switch (rangeLevel) {
            case IMMEDIATE:
                return proximity == BeaconProximity.IMMEDIATE;
            case NEAR:
                return proximity == BeaconProximity.IMMEDIATE || proximity == BeaconProximity.NEAR;
            default:
                return proximity != BeaconProximity.NONE;
        }
    }

    public synchronized void pushInStoreBeaconToCache(BeaconAction action, BeaconAreaEvent event) {
        if (mInStoreBeaconCacheMap == null || action.getBeacon() == null || !inRange(event.getTo())) {
            return;
        }
        long siteId = Long.parseLong(action.getBeacon().getSiteId());
        mInStoreBeaconCacheMap.put(siteId, System.currentTimeMillis());
        currentSiteId = siteId;
    }

    /**
     * The site heard last while it still counts; 0 when none does.
     */
    public synchronized long getCurrentSiteValuesFromCache() {
        if (mInStoreBeaconCacheMap == null || currentSiteId == 0L) {
            return 0L;
        }
        Long heard = mInStoreBeaconCacheMap.get(currentSiteId);
        if (heard == null || System.currentTimeMillis() - heard > outTimeoutMillis) {
            return 0L;
        }
        return currentSiteId;
    }
}

package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * An action the server lists for a beacon (GetActionListForStoreAppSecure): its id and name, the
 * "gwSet" switch that lets it fire again at once, and the beacon's site it belongs to.
 */
public class BeaconAction {
    private long actionID;
    private String name;
    private String gwSet;
    private Beacon beacon;

    public BeaconAction(long actionID, String name, String gwSet, Beacon beacon) {
        this.actionID = actionID;
        this.name = name;
        this.gwSet = gwSet;
        this.beacon = beacon;
    }

    public long getActionID() {
        return actionID;
    }

    public String getName() {
        return name;
    }

    public String getGwSet() {
        return gwSet;
    }

    public Beacon getBeacon() {
        return beacon;
    }

    /**
     * The beacon an action belongs to, as the server describes it: its site (name, address,
     * position as "latitude:longitude"), floor and section.
     */
    public static class Beacon {
        private long beaconID;
        private String siteName;
        private String siteAddress;
        private String sectionName;
        private String siteGPS;
        private String floorId;
        private String siteId;
        /** "ON" when the beacon stands in a store with an in-store menu. */
        private String inStore;

        public long getBeaconID() {
            return beaconID;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getSiteAddress() {
            return siteAddress;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getSiteGPS() {
            return siteGPS;
        }

        public String getFloorId() {
            return floorId;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getInStore() {
            return inStore;
        }
    }
}

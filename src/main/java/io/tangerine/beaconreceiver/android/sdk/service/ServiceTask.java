package io.tangerine.beaconreceiver.android.sdk.service;

import java.util.List;

/**
 * The service's collection task: it gathers a beacon's readings over the collect period and hands
 * them on as one {@link Data}.
 */
public class ServiceTask {
    /**
     * The readings collected for one beacon.
     */
    public static class Data {
        private final BeaconIdentity identity;
        private final List<Integer> rssis;

        public Data(BeaconIdentity identity, List<Integer> rssis) {
            this.identity = identity;
            this.rssis = rssis;
        }

        public BeaconIdentity getIdentity() {
            return identity;
        }

        public List<Integer> getRssis() {
            return rssis;
        }
    }
}

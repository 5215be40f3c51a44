package io.tangerine.beaconreceiver.android.sdk.response;

import java.util.List;


/**
 * The Tangerine server's answer to the beacon UUID list request: its status ("200" when it succeeded) and message.
 */
public class GetUuidListAppResponse extends StatusResponse {
    /** The beacon proximity UUIDs the app's beacons use. */
    private List<String> uuids;

    public List<String> getUuids() {
        return uuids;
    }
}

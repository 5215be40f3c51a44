package io.tangerine.beaconreceiver.android.sdk.response;

import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;

import java.util.List;


/**
 * The Tangerine server's answer to an action list request (by beacon or for a store): its status ("200" when it succeeded; the store call's own codes are rewritten by the client) and message.
 */
public class GetActionListAppResponse extends StatusResponse {
    public void setStatus(String status) {
        this.status = status;
    }

    /** The actions listed for the beacon. */
    private List<BeaconAction> actions;

    public List<BeaconAction> getActions() {
        return actions;
    }
}

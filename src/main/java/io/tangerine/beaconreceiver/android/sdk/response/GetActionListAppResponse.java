package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * The Tangerine server's answer to an action list request (by beacon or for a store): its status ("200" when it succeeded; the store call's own codes are rewritten by the client) and message.
 */
public class GetActionListAppResponse extends StatusResponse {
    public void setStatus(String status) {
        this.status = status;
    }
}

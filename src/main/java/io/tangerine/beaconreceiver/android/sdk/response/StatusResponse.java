package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * What every answer of the Tangerine server holds: its status ("200" when the call succeeded; see
 * {@link StatusCode}) and message.
 */
public class StatusResponse {
    protected String status;
    protected String statusMessage;

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}

package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * The Tangerine server's answer to the action list refresh interval request: its status ("200" when it succeeded) and message.
 */
public class GetActionListRefreshIntervalAppResponse extends StatusResponse {
}

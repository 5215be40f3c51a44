package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * The Tangerine server's answer to the beacon UUID list request: its status ("200" when it succeeded) and message.
 */
public class GetUuidListAppResponse extends StatusResponse {
}

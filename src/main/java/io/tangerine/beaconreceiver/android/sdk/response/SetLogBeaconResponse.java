package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * The Tangerine server's answer to a call: its status ("200" when it succeeded) and message.
 */
public class SetLogBeaconResponse extends StatusResponse {
}

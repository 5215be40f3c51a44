package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * The Tangerine server's answer to an application log: its status ("200" when it succeeded) and message.
 */
public class SetLogAppResponse extends StatusResponse {
}

package io.tangerine.beaconreceiver.android.sdk.response;

/**
 * The Tangerine server's answer to the RSSI calibration request for a device model: its status ("200" when a calibration exists) and message.
 */
public class GetCalibrationAppResponse extends StatusResponse {
}

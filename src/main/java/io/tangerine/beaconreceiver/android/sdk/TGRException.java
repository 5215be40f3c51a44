package io.tangerine.beaconreceiver.android.sdk;

/**
 * A failure the Tangerine server reported (a status other than OK), carrying the server's message.
 */
public class TGRException extends Exception {

    public TGRException(String message) {
        super(message);
    }

    public TGRException(Throwable cause) {
        super(cause);
    }
}

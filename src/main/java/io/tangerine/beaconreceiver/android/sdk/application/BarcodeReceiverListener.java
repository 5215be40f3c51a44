package io.tangerine.beaconreceiver.android.sdk.application;

/**
 * Receives the value of a scanned barcode, or why the scan failed.
 */
public interface BarcodeReceiverListener {
    void onBarcodeDetected(String value);

    void onBarcodeScanFailed(ErrorType errorType, String errorMessage);
}

package io.tangerine.beaconreceiver.android.sdk.service;

import android.os.Handler;
import android.os.Looper;

/**
 * The controller's hold on a started scanning service: it reports the service's API to the
 * listener once connected (on the main thread, as a bound service would) and stops the service
 * when released.
 */
public class BeaconReceiverServiceConnection {
    private final BeaconReceiverService service;
    private boolean connected;

    BeaconReceiverServiceConnection(BeaconReceiverService service) {
        this.service = service;
    }

    void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                service.getBeaconReceiverServiceListener().onBeaconReceiverConnected(service.getApi());
            }
        });
    }

    void disconnect() {
        service.stopScanning();
        if (connected) {
            connected = false;
            service.getBeaconReceiverServiceListener().onBeaconReceiverDisconnected();
        }
    }

    public boolean isConnected() {
        return connected;
    }
}

/*
 * Runnable that reports a change in a measurement service connection to the ServiceConnectionHost
 * that owns the callbacks, with kind choosing the suspended path or the disconnected path.
 */
package app.measurement;

import android.content.ComponentName;

import analytics.ServiceConnectionCallbacks;

public final class ServiceDisconnectTask implements Runnable {
    public final ServiceConnectionCallbacks target;
    public final int kind;

    public ServiceDisconnectTask(ServiceConnectionCallbacks target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 only drops the service binding; any other kind handles a disconnect and logs it.
        switch (kind) {
            case 0: {
                // Unlike the other path, kind 0 clears the service without first calling
                // checkOnWorkerThread.
                ServiceConnectionHost host = (ServiceConnectionHost) target.owner;
                host.service = null;
                host.handleConnectionSuspended();
                return;
            }
            default: {
                ServiceConnectionCallbacks holder = target;
                ServiceConnectionHost host = (ServiceConnectionHost) holder.owner;
                // The component name is built before the thread check and is used only as the
                // argument to the verbose log.
                ComponentName n = new ComponentName(((AppMeasurementServiceHost) ((ServiceConnectionHost) holder.owner).app).context,
                        "com.google.android.gms.measurement.AppMeasurementService");
                host.checkOnWorkerThread();
                // Only a host that still holds a service is cleared, logged and notified, so a
                // repeated disconnect does nothing.
                if (host.service != null) {
                    host.service = null;
                    host.logger().verbose.log(n, "Disconnected from device MeasurementService");
                    host.checkOnWorkerThread();
                    host.handleServiceDisconnected();
                }
            }
        }
    }
}

/*
 * Runs one of two calls for an AppMeasurementDynamiteService, chosen by kind. Kind 0 goes through
 * the service's connection host: it checks the thread and initialization, builds app metadata and
 * enqueues a ConnectionTask carrying the callback. Any other kind passes the callback, together
 * with whether measurement is enabled, to the service's EventHelper.
 */
package app.measurement;

import analytics.ConnectionTask;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.T_2;

/**
 * Runs a call for {@link AppMeasurementDynamiteService} with the given callback, selected by
 * {@code kind}.
 */
public final class ServiceTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final int kind;
    public final T_2 callback;

    public ServiceTask(AppMeasurementDynamiteService service, T_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.service = service;
    }
    @Override
    public final void run() {
        switch(kind)
        {
            case 0:
                AppMeasurementDynamiteService owner = this.service;
                ServiceConnectionHost connectionHost = owner.a.getConnectionHost();
                connectionHost.checkThread();
                connectionHost.ensureInitialized();
                // getAppMetadata is called with false; the metadata, the callback and the value 10
                // go to a ConnectionTask that is queued rather than run here.
                AppMetadata metadata = connectionHost.getAppMetadata(false);
                connectionHost.enqueue(new ConnectionTask(connectionHost, metadata, this.callback, 10));
                return;
                
            default:
                AppMeasurementDynamiteService service    = this.service;
                ServiceContext                 context0  = service.a;
                EventHelper                    helper    = context0.knowsAdId;
                // checkPresent on the helper runs before the helper is used.
                ServiceContext.checkPresent(helper);
                ServiceContext                 context1 = service.a;
                // A null measurementEnabled counts as disabled, so the callback then receives
                // false.
                boolean isMeasurementEnabled            = context1.measurementEnabled != null && context1.measurementEnabled;
                helper.handleCallback(callback, isMeasurementEnabled);
        }
        
    }
}

/*
 * Runnable whose taskType picks one of four jobs for an EventManager owner, all sharing resultRef.
 * Types 0 and 2 build AppMetadata through the service client and post a ServiceTask or ServiceCall
 * carrying resultRef. Type 1 and any other type compute a config value directly, store it in
 * resultRef and notify under its monitor.
 */
package app.measurement;

import analytics.ServiceTask;
import analytics.TaggedHolder;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTask implements Runnable {

    public final int taskType;
    public AtomicReference resultRef;
    public EventManager owner;

    /**
     * Leaves resultRef and owner null, and run needs both.
     */
    public BackgroundTask() {
        this.taskType = 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                {
                    TaggedHolder holder = this.owner;
                    Bundle bundle = holder.preferences().defaultEventParameters.get();
                    ServiceClient client = ((MeasurementService) holder.value).serviceClient();
                    // A missing stored parameter bundle becomes an empty Bundle, so the posted
                    // task always gets a non-null one.
                    Bundle params = bundle == null ? new Bundle() : bundle;
                    // The thread check and initialization run before createAppMetadata in both
                    // posting cases.
                    client.checkOnWorkerThread();
                    client.ensureInitialized();
                    AppMetadata metadata = client.createAppMetadata(false);
                    client.post(new ServiceTask(client, this.resultRef, metadata, params, 5));
                    return;
                }
            case 1:
                // The result is set while holding resultRef's monitor. notify sits in finally, so
                // a thread waiting on resultRef is woken even if the lookup throws.
                synchronized (this.resultRef) {
                    try {
                        AtomicReference reference = this.resultRef;
                        MeasurementService service = (MeasurementService) this.owner.value;
                        MeasurementConfig config = service.config;
                        String appId = service.appInfo().getAppId();
                        reference.set(config.isEnabled(appId, ConfigFlags.booleanQueryFlag));
                    } finally {
                        this.resultRef.notify();
                    }
                }
                return;
            case 2:
                {
                    ServiceClient client = ((MeasurementService) this.owner.value).serviceClient();
                    client.checkOnWorkerThread();
                    client.ensureInitialized();
                    AppMetadata metadata = client.createAppMetadata(false);
                    client.post(new ServiceCall(client, this.resultRef, metadata, 0));
                    return;
                }
            default:
                synchronized (this.resultRef) {
                    try {
                        AtomicReference reference = this.resultRef;
                        MeasurementService service = (MeasurementService) this.owner.value;
                        // Every taskType other than 0, 1 and 2 lands here and stores the
                        // valueQueryFlag setting rather than a boolean.
                        reference.set(service.config.getSetting(service.appInfo().getAppId(), ConfigFlags.valueQueryFlag));
                    } finally {
                        this.resultRef.notify();
                    }
                }
                return;
        }
    }

    public BackgroundTask(EventManager owner, AtomicReference resultRef, int taskType) {
        this.taskType = taskType;
        this.resultRef = resultRef;
        this.owner = owner;
    }
}

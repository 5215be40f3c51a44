/*
 * Holds the bound analytics service and sends hits to it through a binder transaction, then
 * schedules the dispatch task after each successful send. The service field acts as the connection
 * state: isConnected, sendHit and disconnect all read it, and disconnect clears it after
 * unregistering the connection listener.
 */
package analytics;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

import common.Asserts;
import dispatch.ThreadChecks;
import stats.ServiceRegistry;

public final class AnalyticsServiceConnection extends BaseTracker {
    /**
     * Null means not connected, and sendHit then returns false without writing anything.
     */
    public AnalyticsService service;
    public final DispatchTask dispatchTask;
    public final CleanupTask cleanupTask;
    public final Modifier connectionListener;

    @Override
    public final void onInitialize() {
    }

    public AnalyticsServiceConnection(ComposerImpl composerImpl) {
        super(composerImpl);
        this.cleanupTask = new CleanupTask(composerImpl.clock, 0);
        this.connectionListener = new Modifier(this, 0);
        this.dispatchTask = new DispatchTask(this, composerImpl, 2);
    }

    public final void disconnect() {
        ThreadChecks.check();
        checkInitialized();
        try {
            // These two exception types from unregistering are ignored, so the service reference
            // below is still cleared and the disconnect is still logged.
            ServiceRegistry.getInstance().unregisterListener(((ComposerImpl) this.owner).context, this.connectionListener);
        } catch (IllegalStateException e) {
        } catch (IllegalArgumentException e) {
        }
        if (this.service != null) {
            this.service = null;
            Settings settings = getSettings();
            settings.checkInitialized();
            ThreadChecks.check();
            ThreadChecks.check();
            Logger logger = (Logger) settings.logger;
            logger.checkInitialized();
            logger.logVerbose("Service disconnected");
        }
    }

    public final boolean isConnected() {
        ThreadChecks.check();
        checkInitialized();
        return this.service != null;
    }

    public final boolean sendHit(Hit hit) {
        Asserts.checkNotNull(hit);
        ThreadChecks.check();
        checkInitialized();
        AnalyticsService currentService = this.service;
        if (currentService == null) {
            return false;
        }
        // The hit's secure flag decides which configured endpoint string is sent along with it.
        String endpoint = hit.secure ? (String) Flags.endpointSecure.getValue() : (String) Flags.endpointDefault.getValue();
        List emptyList = Collections.emptyList();
        try {
            // Fields go in this order (params map, timestamp, endpoint, empty list), and the
            // receiving service must read them in the same order for transaction code 1.
            Parcel parcel = currentService.obtainAndWriteInterfaceToken();
            parcel.writeMap(hit.params);
            parcel.writeLong(hit.timestamp);
            parcel.writeString(endpoint);
            parcel.writeTypedList(emptyList);
            currentService.transact(1, parcel);
            scheduleDispatch();
            return true;
        } catch (RemoteException e) {
            logVerbose("Failed to send hits to AnalyticsService");
            return false;
        }
    }

    /**
     * Any pending cleanup is cancelled first, then dispatch runs after the delay set by the
     * dispatchInterval flag, so each successful send also cancels cleanup.
     */
    public final void scheduleDispatch() {
        this.cleanupTask.cancel();
        long longValue = ((Long) Flags.dispatchInterval.getValue()).longValue();
        DispatchTask task = this.dispatchTask;
        task.schedule(longValue);
    }
}

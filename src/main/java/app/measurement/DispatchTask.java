/*
 * Runs one operation on app metadata against the AppContext held by a ContextHolder, chosen by
 * kind: 0 stores, 1 removes, 2 updates, and any other value deletes and then stores. Every path
 * calls checkInitialized first. The remove and replace paths also call
 * getScheduler().checkThread() and ensureStarted, and they require a non-empty appId.
 */
package app.measurement;

import common.Asserts;

/**
 * Runs one app metadata operation on the app context, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {

    public AppMetadata appMetaData;
    public ContextHolder contextHolder;
    public final int kind;

    /**
     * Leaves contextHolder and appMetaData null, so both must be assigned before run is called.
     */
    public DispatchTask() {
        this.kind = 0;
    }
    
    public DispatchTask(ContextHolder vdae, AppMetadata metaData, int update) {
        kind = update;
        this.appMetaData = metaData;
        this.contextHolder = vdae;
    }

    @Override
    public final void run() {
        switch(kind)
        {
            case 0:
                AppContext app = this.contextHolder.context;
                app.checkInitialized();
                app.storeAppMetadata(this.appMetaData);
            break;
            case 1:
                ContextHolder dae = this.contextHolder;
                dae.context.checkInitialized();
                AppContext dae_app = dae.context;
                dae_app.getScheduler().checkThread();
                dae_app.ensureStarted();
                AppMetadata metadata = this.appMetaData;
                Asserts.checkNotEmpty(metadata.appId);
                dae_app.removeAppMetadata(metadata);
                return;
            case 2:
                ContextHolder vdae = this.contextHolder;
                vdae.context.checkInitialized();
                AppContext vdae_app = vdae.context;
                vdae_app.updateAppMetadata(this.appMetaData);
            break;
            default:
                ContextHolder replacerTask = this.contextHolder;
                replacerTask.context.checkInitialized();
                AppContext replacerApp = replacerTask.context;
                replacerApp.getScheduler().checkThread();
                replacerApp.ensureStarted();
                AppMetadata replacerData = this.appMetaData;
                Asserts.checkNotEmpty(replacerData.appId);
                // Delete runs before store, so the store is the last write made for this metadata.
                replacerApp.deleteAppMetadata(replacerData);
                replacerApp.storeAppMetadata(replacerData); 
            break;
        }
        
    }
}

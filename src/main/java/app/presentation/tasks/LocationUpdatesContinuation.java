/*
 * Resumption state for LocationManager.requestLocationUpdates. When resumed, it saves the result,
 * flags label and re-enters that method with false and itself, so the method can carry on from its
 * saved step.
 */
package app.presentation.tasks;

import Ba.Continuation;

import Da.ContinuationImpl;

import li.yapp.sdk.core.presentation.LocationManager;

public final class LocationUpdatesContinuation extends ContinuationImpl {
    /**
     * savedManager and savedFlag are never written in this class, and are left for
     * requestLocationUpdates to fill.
     */
    public LocationManager savedManager;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final LocationManager locationManager;

    public LocationUpdatesContinuation(LocationManager locationManager, Continuation continuation) {
        super(continuation);
        this.locationManager = locationManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit distinguishes a resumed entry from a fresh call, and the remaining bits
        // still hold the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.locationManager.requestLocationUpdates(false, this);
    }
}

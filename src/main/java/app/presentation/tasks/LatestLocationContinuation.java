/*
 * Resumption state for LocationManager.requestLatestLocation. On resume it stores the incoming
 * result, flags label, and calls requestLatestLocation again with itself, so that method can
 * continue from the step it reached.
 */
package app.presentation.tasks;

import Ba.Continuation;

import Da.ContinuationImpl;

import li.yapp.sdk.core.presentation.LocationManager;

public final class LatestLocationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocationManager locationManager;

    public LatestLocationContinuation(LocationManager locationManager, Continuation continuation) {
        super(continuation);
        this.locationManager = locationManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this entry as a resume, following the Kotlin continuation
        // convention, while the lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.locationManager.requestLatestLocation(this);
    }
}

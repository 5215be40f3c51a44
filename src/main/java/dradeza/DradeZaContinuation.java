/*
 * Holds the state of a suspended DradeZaMeasurer.measure call: the resume value, a label and a
 * Mutex slot. On resumption it records the result and calls measure again, passing itself so that
 * measure can continue from the saved label.
 */
package dradeza;

import continuations.ContinuationImpl;

import coroutines.Mutex;

public final class DradeZaContinuation extends ContinuationImpl {
    public Mutex mutex;
    public Object result;
    public int label;
    public final DradeZaMeasurer measurer;

    public DradeZaContinuation(DradeZaMeasurer measurer, ContinuationImpl continuation) {
        super(continuation);
        this.measurer = measurer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.measurer.measure(this);
    }
}

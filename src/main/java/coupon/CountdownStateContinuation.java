/*
 * Continuation that stores the suspended state of CountdownCollector.collectState. savedCollector
 * and savedState keep values across a suspension, and label records the resume point.
 * invokeSuspend stores the resumed result and calls collectState again with this object.
 */
package coupon;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.coupon.domain.CountdownState;

public final class CountdownStateContinuation extends c_2 {
    public CountdownCollector savedCollector;
    public CountdownState savedState;
    public Object result;
    public int label;
    public final CountdownCollector collector;

    public CountdownStateContinuation(CountdownCollector collector, d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // collectState's return value is passed up unchanged, with no check for the suspension
        // marker.
        return this.collector.collectState(null, this);
    }
}

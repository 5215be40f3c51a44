/*
 * Holds the state of a suspended subscribe call on a BillingClientMapper. On resumption it records
 * the result, sets the label's sign bit and calls subscribe_bg4dOn8 again with null product and
 * activity arguments, passing itself as the continuation.
 */
package app.billing;

import android.app.Activity;

import li.yapp.sdk.core.support.BillingClientMapper;

import xa.m_2;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class SubscribeContinuation extends c_2 {
    public BillingClientMapper savedMapper;
    public String productId;
    public Activity activity;
    public Object result;
    public int label;
    public final BillingClientMapper mapper;

    public SubscribeContinuation(BillingClientMapper billingClientMapper, d_2 continuation) {
        super(continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.mapper.subscribe_bg4dOn8(null, null, this);
        // A COROUTINE_SUSPENDED outcome is returned unwrapped; any finished outcome is wrapped in
        // a new m_2 before it goes back.
        return outcome == a_2.COROUTINE_SUSPENDED ? outcome : new m_2(outcome);
    }
}

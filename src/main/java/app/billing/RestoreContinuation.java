/*
 * Holds the state of a suspended restore call on a BillingClientMapper. On resumption it records
 * the result, sets the label's sign bit and calls restore_Bbl08dE again with a null product type
 * and itself as the continuation.
 */
package app.billing;

import li.yapp.sdk.core.support.BillingClientMapper;

import xa.m_2;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class RestoreContinuation extends c_2 {
    public BillingClientMapper savedMapper;
    public String productType;
    public Object result;
    public int label;
    public final BillingClientMapper mapper;

    public RestoreContinuation(BillingClientMapper billingClientMapper, d_2 continuation) {
        super(continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.mapper.restore_Bbl08dE(null, this);
        // A COROUTINE_SUSPENDED outcome passes through as is, so suspension still reaches the
        // caller; any other outcome is wrapped in a new m_2.
        return outcome == a_2.COROUTINE_SUSPENDED ? outcome : new m_2(outcome);
    }
}

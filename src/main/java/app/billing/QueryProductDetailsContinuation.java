/*
 * Holds the state of a suspended queryProductDetails call on a BillingClientMapper. A resumption
 * stores the result, sets the label's sign bit and re-enters the mapper through its static
 * accessor with two null arguments, returning its value unchanged.
 */
package app.billing;

import li.yapp.sdk.core.support.BillingClientMapper;

import Ba.d_2;
import Da.c_2;

public final class QueryProductDetailsContinuation extends c_2 {
    public Object result;
    public int label;
    public final BillingClientMapper mapper;

    public QueryProductDetailsContinuation(BillingClientMapper billingClientMapper, d_2 continuation) {
        super(continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return BillingClientMapper._access$queryProductDetails_HnsZELo(this.mapper, null, null, this);
    }
}

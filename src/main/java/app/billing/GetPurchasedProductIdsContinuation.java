/*
 * Holds the state of a suspended getPurchasedProductIds call on a BillingClientMapper. Each
 * resumption stores the result, sets the label's sign bit and re-enters the mapper through its
 * static accessor, returning that call's value unchanged.
 */
package app.billing;

import li.yapp.sdk.core.support.BillingClientMapper;

import Ba.d_2;
import Da.c_2;

public final class GetPurchasedProductIdsContinuation extends c_2 {
    public Object result;
    public int label;
    public final BillingClientMapper mapper;

    public GetPurchasedProductIdsContinuation(BillingClientMapper billingClientMapper, d_2 continuation) {
        super(continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return BillingClientMapper.access$getPurchasedProductIds(this.mapper, this);
    }
}

/*
 * Holds the state of a suspended isPurchased call on a BillingClientMapper. A resumption stores
 * the result, sets the label's sign bit and calls isPurchased__Xnmqq0 again with a null product id
 * and itself as the continuation.
 */
package app.billing;

import li.yapp.sdk.core.support.BillingClientMapper;

import Ba.d_2;
import Da.c_2;

public final class IsPurchasedContinuation extends c_2 {
    public BillingClientMapper savedMapper;
    public String productId;
    public Object result;
    public int label;
    public final BillingClientMapper mapper;

    public IsPurchasedContinuation(BillingClientMapper billingClientMapper, d_2 continuation) {
        super(continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The mapper's return value, suspended or final, is passed back without wrapping.
        return this.mapper.isPurchased__Xnmqq0(null, this);
    }
}

/*
 * Holds the state of a suspended queryAlreadyPurchased call on a BillingClientMapper. Each
 * resumption stores the result, sets the label's sign bit and re-enters the mapper through its
 * static accessor with a null product id.
 */
package app.billing;

import li.yapp.sdk.core.support.BillingClientMapper;

import Ba.d_2;
import Da.c_2;

public final class QueryAlreadyPurchasedContinuation extends c_2 {
    public String productId;
    public BillingClientMapper.BillingPurchaseResult purchaseResult;
    public Object result;
    public int label;
    public final BillingClientMapper mapper;

    public QueryAlreadyPurchasedContinuation(BillingClientMapper billingClientMapper, d_2 continuation) {
        super(continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Unlike buy, restore and subscribe, this result goes back to the caller without wrapping.
        return BillingClientMapper._access$queryAlreadyPurchased__Xnmqq0(this.mapper, null, this);
    }
}

/*
 * Holds the state of a suspended acknowledgePurchase call on a BillingClientMapper. Each
 * resumption stores the incoming result, sets the label's sign bit and re-enters the mapper
 * through its static accessor, passing itself as the continuation.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import li.yapp.sdk.core.support.BillingClientMapper;

import Ba.d_2;
import Da.c_2;

public final class AcknowledgePurchaseContinuation extends c_2 {
    public BillingClientMapper.BillingPurchaseResult purchaseResult;
    public Purchase purchase;
    public Object result;
    public int label;
    public final BillingClientMapper mapper;

    public AcknowledgePurchaseContinuation(BillingClientMapper billingClientMapper, d_2 continuation) {
        super(continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The purchase arguments are passed as null. Whatever the accessor returns, including a
        // suspension marker, goes straight back to the caller.
        return BillingClientMapper._access$acknowledgePurchase_HnsZELo(this.mapper, null, null, this);
    }
}

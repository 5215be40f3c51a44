/*
 * Continuation for YLCouponUseCase.useCoupon_gIAlu_s. It records the resumed result and the label,
 * then calls useCoupon again with a null argument and itself as the continuation.
 */
package coupon;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;

import xa.m_2;

public final class UseCouponContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLCouponUseCase useCase;

    public UseCouponContinuation(YLCouponUseCase couponUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = couponUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object useCoupon_gIAlu_s = this.useCase.useCoupon_gIAlu_s(null, this);
        // Only a finished value is wrapped in m_2; the suspension marker must be returned
        // unwrapped so the caller knows to wait.
        if (useCoupon_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return useCoupon_gIAlu_s;
        }
        return new m_2(useCoupon_gIAlu_s);
    }
}

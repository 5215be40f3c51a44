/*
 * Continuation for the detail screen's YLCouponDetailUseCase.useCoupon_gIAlu_s. On each resume it
 * saves the result, sets the label and re-enters useCoupon with this continuation.
 */
package coupon;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;

import xa.m_2;

public final class UseCouponDetailContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLCouponDetailUseCase useCase;

    public UseCouponDetailContinuation(YLCouponDetailUseCase detailUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = detailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object useCoupon_gIAlu_s = this.useCase.useCoupon_gIAlu_s(null, this);
        // The suspension marker is compared by identity and passed up untouched; any other result
        // is wrapped in m_2.
        if (useCoupon_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return useCoupon_gIAlu_s;
        }
        return new m_2(useCoupon_gIAlu_s);
    }
}

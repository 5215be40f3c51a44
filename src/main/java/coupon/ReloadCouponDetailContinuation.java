/*
 * Continuation for YLCouponDetailUseCase.reloadData_gIAlu_s. It keeps the resumed result, the
 * resume label and a slot for the use case across a suspension, and re-enters the reload with
 * itself as the continuation.
 */
package coupon;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;

import xa.m_2;

public final class ReloadCouponDetailContinuation extends c_2 {
    public YLCouponDetailUseCase savedUseCase;
    public Object result;
    public int label;
    public final YLCouponDetailUseCase useCase;

    public ReloadCouponDetailContinuation(YLCouponDetailUseCase detailUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = detailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object reloadData_gIAlu_s = this.useCase.reloadData_gIAlu_s(null, this);
        // If the reload suspends again, the marker goes straight up; any other value is wrapped in
        // m_2 before being returned.
        if (reloadData_gIAlu_s == a_2.COROUTINE_SUSPENDED) {
            return reloadData_gIAlu_s;
        }
        return new m_2(reloadData_gIAlu_s);
    }
}

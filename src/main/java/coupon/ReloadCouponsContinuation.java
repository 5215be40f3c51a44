/*
 * Continuation for YLCouponUseCase.reloadData_0E7RQCE. savedUseCase and savedList keep values
 * across a suspension, and invokeSuspend re-enters the reload with null arguments and itself as
 * the continuation.
 */
package coupon;

import Ba.d_2;

import Ca.a_2;

import Da.c_2;

import java.util.List;

import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;

import xa.m_2;

public final class ReloadCouponsContinuation extends c_2 {
    public YLCouponUseCase savedUseCase;
    public List savedList;
    public Object result;
    public int label;
    public final YLCouponUseCase useCase;

    public ReloadCouponsContinuation(YLCouponUseCase couponUseCase, d_2 continuation) {
        super(continuation);
        this.useCase = couponUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        Object reloadData = this.useCase.reloadData_0E7RQCE(null, null, this);
        // A suspension marker is returned as is; a finished value is wrapped in m_2, so callers
        // get the same shape as a direct call.
        if (reloadData == a_2.COROUTINE_SUSPENDED) {
            return reloadData;
        }
        return new m_2(reloadData);
    }
}

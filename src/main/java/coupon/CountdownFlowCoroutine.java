/*
 * Coroutine body for the coupon countdown, with two modes fixed by the constructor. Kind 0 logs
 * the cause passed in when the countdown flow completes. Kind 1 calls switchBrightness with 0 on
 * the activity of the captured detail fragment. invoke is the three-argument entry (collector,
 * cause, continuation): it builds a fresh instance carrying the cause or the fragment, runs
 * invokeSuspend to the end at once and returns unit, because neither body suspends.
 */
package coupon;

import Ba.d_2;

import Ca.a_2;

import Da.j_2;

import I6.k0_2;
import I6.m0_2;

import Ma.o_2;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.model.YLBrightness;

import s2.E_2;

import xa.r_2;

public final class CountdownFlowCoroutine extends j_2 implements o_2 {
    // 0 logs the completion of the countdown flow, any other value resets the screen brightness
    public final int kind;
    /**
     * Holds the Throwable for kind 0, set on each invocation, or the YLCouponDetailFragment for
     * kind 1, set once by the constructor.
     */
    public Object captured;

    public CountdownFlowCoroutine(int arity, d_2 continuation) {
        super(arity, continuation);
        this.kind = 0;
    }

    public CountdownFlowCoroutine(YLCouponDetailFragment fragment, d_2 continuation) {
        super(3, continuation);
        this.kind = 1;
        this.captured = fragment;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        switch (this.kind) {
            case 0: {
                // The collector argument is ignored in both branches; only the cause and the
                // continuation are used.
                CountdownFlowCoroutine coroutine = new CountdownFlowCoroutine(3, (d_2) continuation);
                coroutine.captured = (Throwable) cause;
                r_2 unit = r_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                CountdownFlowCoroutine coroutine = new CountdownFlowCoroutine((YLCouponDetailFragment) this.captured, (d_2) continuation);
                r_2 unit = r_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2 unit = r_2.a;
        switch (this.kind) {
            case 0:
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                m0_2.e(result);
                Throwable cause = (Throwable) this.captured;
                // A null cause is logged as the text null; otherwise k0_2.c formats the throwable
                // before it is appended.
                LogInstrumentation.d(CountdownUseCase.TAG, "[getFlow][onCompletion] exception:" + (cause != null ? k0_2.c(cause) : null));
                return unit;
            default:
                a_2 suspendedMarker = a_2.COROUTINE_SUSPENDED;
                m0_2.e(result);
                E_2 activity = ((YLCouponDetailFragment) this.captured).getActivity();
                // getActivity returns null while the fragment is not attached, and in that case
                // the brightness is left unchanged.
                if (activity != null) {
                    YLBrightness.INSTANCE.switchBrightness(activity, 0);
                }
                return unit;
        }
    }
}

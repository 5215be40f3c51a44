/*
 * Collects values from a flow for a coupon fragment, and the kind number set in the constructor
 * decides how each value is read. Suspending branches return COROUTINE_SUSPENDED when the called
 * work suspends, and xa.r_2.a otherwise.
 */
package app.coupon.detail;

import java.util.List;

import Ba.d_2;
import Ca.a_2;
import Lb.I_2;
import Lb.y_2;
import Ob.i_2;
import Qb.n_2;
import Sb.e_2;

import li.yapp.sdk.event.YLCouponUsedEvent;
import li.yapp.sdk.features.coupon.presentation.view.CouponUsedHandler;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

public final class CouponEventCollector implements i_2 {
    public final int kind;
    public final YLCouponFragment fragment;

    public CouponEventCollector(YLCouponFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object p, d_2 trans) {
        YLCouponUsedEvent event;
        Object unit = xa.r_2.a;
        YLCouponFragment fragment = this.fragment;
        // Each branch casts p without checking it, so the kind must match the element type of the
        // flow being collected, or the cast throws.
        switch (this.kind) {
            case 0:
                event = (YLCouponUsedEvent) p;
                e_2 dispatcher = I_2.a;
                // A new CouponUsedHandler built from the fragment and the event is passed to y_2.H
                // along with n_2.a and the continuation.
                return y_2.H(n_2.a, new CouponUsedHandler(fragment, event, null), trans) == a_2.COROUTINE_SUSPENDED ? a_2.COROUTINE_SUSPENDED : unit;
            case 1:
                List list = (List) p;
                // The whole list goes to the view model in one call, and the continuation lets
                // that call suspend.
                Object startExpirationCountdownPb = fragment.getViewModel().startExpirationCountdownForEach(list, trans);
                return startExpirationCountdownPb == a_2.COROUTINE_SUSPENDED ? startExpirationCountdownPb : unit;
            default:
                // The number is used directly as a colour int for the empty message text.
                int value = ((Number) p).intValue();
                YLCouponFragment._access$getBinding(fragment).emptyMessage.setTextColor(value);
                return unit;
        }
    }
}

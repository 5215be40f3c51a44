/*
 * Serves YLCouponDetailFragment as two callbacks. C receives window insets and fits the layout
 * around the system bars. The other callback receives over-scroll offsets from the decorator and
 * closes the screen once they pass a threshold. The inset case reads the fragment's binding, and
 * the over-scroll case reads overScrollCloseThreshold.
 */
package app.coupon.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import ui.view.traversal.k0_2;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

public final class CouponDetailWindowListener implements Ef.a_2, c2.p_2 {
    public final YLCouponDetailFragment fragment;

    public CouponDetailWindowListener(YLCouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final k0_2 C(View view, k0_2 windowInsets) {
        YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
        Na.m_2.e(view, "v");
        // System bar insets: the top one sizes the status bar spacer, the others pad the view
        U1.b_2 insets = windowInsets.a.g(7);
        Na.m_2.d(insets, "getInsets(...)");
        YLCouponDetailFragment fragment = this.fragment;
        FragmentCouponDetailBinding binding = fragment.binding;
        if (binding != null) {
            View statusBarSpacer = binding.statusBarSpacer;
            ViewGroup.LayoutParams layoutParams = statusBarSpacer.getLayoutParams();
            // The view gets zero top padding, so the top space comes from the spacer alone and is
            // not applied twice.
            layoutParams.height = insets.b;
            statusBarSpacer.setLayoutParams(layoutParams);
            view.setPadding(insets.a, 0, insets.c, insets.d);
            // Returns k0_2.b rather than the received insets; with no binding, the path ends in a
            // throw instead.
            return k0_2.b;
        }
        Na.m_2.k("binding");
        throw null;
    }

    @Override
    public final void a(Ef.h_2 overScrollDecor, float offset) {
        ScrollView scrollView;
        YLCouponDetailFragment fragment = this.fragment;
        // Closes the screen once the over-scroll offset passes the fragment's threshold
        if (offset > fragment.overScrollCloseThreshold) {
            if (overScrollDecor != null) {
                // The warning only logs; the detach goes on either way, removing the wrapped
                // ScrollView's touch listener and setting its over-scroll mode to 0.
                if (overScrollDecor.d0 != overScrollDecor.Z) {
                    LogInstrumentation.w("OverScrollDecor",
                            "Decorator detached while over-scroll is in effect. You might want to add a precondition of that getCurrentState()==STATE_IDLE, first.");
                }
                scrollView = (ScrollView) overScrollDecor.Y.Y;
                scrollView.setOnTouchListener((View.OnTouchListener) null);
                scrollView.setOverScrollMode(0);
            }
            // finish() runs past the threshold even when the decorator is null.
            fragment.finish();
        }
    }
}

/*
 * Takes values for a YLCouponDetailFragment and applies one of two effects, chosen by the which
 * code fixed at construction. Code 0 reads each value as a Boolean and passes it, with the
 * fragment's activity, to YLBrightness.switchBrightness. Any other code reads the value as a
 * Number and paints the binding's status bar spacer in that color.
 */
package app.coupon.detail;

import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.model.YLBrightness;

public final class BrightnessAndStatusBarCollector implements Ob.i_2 {
    public final int which;
    public final YLCouponDetailFragment fragment;

    public BrightnessAndStatusBarCollector(YLCouponDetailFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Ba.d_2 continuation) {
        switch (this.which) {
            case 0:
                // A value that is not a Boolean here, or not a Number in the other branch, fails
                // the cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                YLBrightness brightness = YLBrightness.INSTANCE;
                s2.E_2 requireActivity = this.fragment.requireActivity();
                Na.m_2.d(requireActivity, "requireActivity(...)");
                brightness.switchBrightness(requireActivity, booleanValue);
                return xa.r_2.a;
            default:
                int intValue = ((Number) obj).intValue();
                FragmentCouponDetailBinding binding = this.fragment.binding;
                if (binding != null) {
                    binding.statusBarSpacer.setBackgroundColor(intValue);
                    return xa.r_2.a;
                }
                Na.m_2.k("binding");
                throw null;
        }
    }
}

package app.ui.injection;

import Ma.a_2;

import android.app.Activity;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;

import s2.B_2;

import xa.r_2;

/**
 * Callbacks that finish the host activity, chosen by index.
 */
public final class ArBaseFragmentAction implements a_2 {

    public final int index;
    public final YLARCoreBaseFragment fragment;

    public ArBaseFragmentAction(YLARCoreBaseFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        r_2 unit = r_2.a;
        B_2 fragment = this.fragment;
        switch (this.index) {
            // Cases 0 and 1 behave the same: they do nothing when the fragment has no activity.
            case 0:
                YLARCoreBaseFragment.Companion companion = YLARCoreBaseFragment.Companion;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 1:
                YLARCoreBaseFragment.Companion companion2 = YLARCoreBaseFragment.Companion;
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return unit;
            // requireActivity throws IllegalStateException when the fragment is detached, so this
            // branch assumes the fragment is attached.
            default:
                YLARCoreBaseFragment.Companion companion3 = YLARCoreBaseFragment.Companion;
                fragment.requireActivity().finish();
                return unit;
        }
    }
}

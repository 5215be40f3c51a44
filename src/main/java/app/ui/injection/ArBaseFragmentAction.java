/*
 * Lets one Function0 class stand for three actions on a YLARCoreBaseFragment, picked by the index
 * given at construction. Each action ends the hosting activity and returns Unit. They differ only
 * in how they treat a fragment with no activity.
 */
package app.ui.injection;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

public final class ArBaseFragmentAction implements Function0 {

    public final int index;
    public final YLARCoreBaseFragment fragment;

    public ArBaseFragmentAction(YLARCoreBaseFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        switch (this.index) {
            // Cases 0 and 1 behave the same: when the fragment is detached, getActivity returns
            // null and the finish is skipped.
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
            default:
                YLARCoreBaseFragment.Companion companion3 = YLARCoreBaseFragment.Companion;
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so this branch fails where the other two quietly do nothing.
                fragment.requireActivity().finish();
                return unit;
        }
    }
}

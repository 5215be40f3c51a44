/*
 * Packs three lazily run actions on a YLARCoreAugmentedImageFragment into one callable class,
 * chosen by the index fixed at construction. Index 0 reads the request URL from the fragment's
 * arguments. Index 1 builds a value from the fragment's default view-model creation extras. Any
 * other index finishes the hosting activity.
 */
package app.ui.injection;

import Ma.a_2;

import I6.g8_2;

import Na.m_2;

import app.coupon.detail.ActionLambda;

import android.app.Activity;
import android.os.BaseBundle;

import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;

import s2.B_2;

import xa.r_2;

import y2.c_2;

public final class ArAugmentedImageArgs implements a_2 {
    public final int index;
    public final YLARCoreAugmentedImageFragment fragment;

    public ArAugmentedImageArgs(YLARCoreAugmentedImageFragment fragment, int i) {
        index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        B_2 fragment = this.fragment;
        // Any index other than 0 or 1, negative values included, falls to the default branch.
        switch (index) {
            case 0:
                YLARCoreAugmentedImageFragment.Companion companion = YLARCoreAugmentedImageFragment.Companion;
                BaseBundle arguments = fragment.getArguments();
                // A missing arguments bundle and a missing key both give null here, and both end
                // in the exception below, so this case never returns a null URL.
                String rawString = arguments != null ? arguments.getString("BUNDLE_REQUEST_URL") : null;
                if (rawString != null) {
                    return rawString;
                }
                throw new IllegalArgumentException("requestUrlが設定されていません");
            case 1:
                YLARCoreAugmentedImageFragment.Companion companion2 = YLARCoreAugmentedImageFragment.Companion;
                // The extras come from the fragment itself, so they depend on its current
                // arguments and host.
                c_2 creationExtras = fragment.getDefaultViewModelCreationExtras();
                m_2.d(creationExtras, "<get-defaultViewModelCreationExtras>(...)");
                return g8_2.a(creationExtras, new ActionLambda(fragment, 8));
            default:
                YLARCoreAugmentedImageFragment.Companion companion3 = YLARCoreAugmentedImageFragment.Companion;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // A detached fragment has no activity, so nothing is finished, yet r_2.a is
                    // still returned.
                    activity.finish();
                }
                return r_2.a;
        }
    }
}

/*
 * Supplies one of two values for a HealthConnectFragment, picked by the kind fixed at
 * construction. Kind 0 yields the fragment's "id" argument string. Any other kind yields the
 * fragment's default view-model creation extras, extended with a FragmentSupplier(fragment, 3) as
 * the creation callback. The fragment is read only when invoke runs, so its arguments must already
 * be set by then.
 */
package app.healthconnect;

import I6.ViewModelLazyFactory;

import Ma.Function0;

import Na.Intrinsics;

import android.os.Bundle;

import app.fragments.FragmentSupplier;

import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;

import y2.CreationExtras;

public final class HealthConnectFragmentSupplier implements Function0 {
    /**
     * 0 selects the id lookup, and every other value, for example 1, selects the creation extras.
     */
    public final int kind;
    public final HealthConnectFragment fragment;

    public HealthConnectFragmentSupplier(final HealthConnectFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final HealthConnectFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                HealthConnectFragment.Companion.getClass();
                final Bundle arguments = fragment.getArguments();
                String s;
                // A fragment with no arguments bundle and a bundle with no "id" entry both leave s
                // null, so both end in the exception below.
                if (arguments != null) {
                    s = arguments.getString("id");
                } else {
                    s = null;
                }
                if (s != null) {
                    return s;
                }
                throw new IllegalArgumentException("Required value was null.");
            default:
                HealthConnectFragment.Companion.getClass();
                final CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                // Fails at once with a null-check error if the fragment returns no default extras,
                // before the callback is attached.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                return ViewModelLazyFactory.withCreationCallback(defaultViewModelCreationExtras, new FragmentSupplier(fragment, 3));
        }
    }
}

/*
 * Lazily reads one required argument from a Form2CompleteFragment's arguments Bundle. Kind 0
 * returns the FormLayoutInfo.Page stored under "page", and any other kind returns the
 * CompleteScreenAppearance stored under "appearance". On API 33 and above the read goes through
 * ParcelableCompat. Below that, it uses the untyped getParcelable plus an instanceof check. A
 * missing Bundle, a missing key or a value of the wrong type all end in IllegalStateException, so
 * the fragment must be created with both entries present.
 */
package app.form2;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.compat.ParcelableCompat;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance;
import li.yapp.sdk.features.form2.presentation.view.Form2CompleteFragment;

import Ma.Function0;

import s2.B_2;

public final class ArgumentsProvider implements Function0 {
    /**
     * 0 selects the page argument, and any other value selects the appearance argument.
     */
    public final int kind;
    public final Form2CompleteFragment fragment;

    public ArgumentsProvider(Form2CompleteFragment form2CompleteFragment, int i) {
        this.kind = i;
        this.fragment = form2CompleteFragment;
    }

    @Override // Ma.Function0
    public final Object invoke() {
        // Stays null and serves as the fallback when the stored object is not of the expected
        // class.
        Parcelable parcelable = null;
        B_2 fragmentBase = this.fragment;
        switch (this.kind) {
            case 0:
                Form2CompleteFragment.Companion companion = Form2CompleteFragment.Companion;
                Bundle bundle = fragmentBase.getArguments();
                if (bundle != null) {
                    Parcelable pageParcelable;
                    // Uses the SDK level to choose between the ParcelableCompat helper and the
                    // untyped Bundle.getParcelable call.
                    if (Build.VERSION.SDK_INT >= 33) {
                        pageParcelable = (Parcelable) ParcelableCompat.getPage(bundle);
                    } else {
                        Parcelable stored = bundle.getParcelable("page");
                        // A value under "page" that is not a Page becomes null here, so it falls
                        // through to the exception instead of failing with a ClassCastException.
                        pageParcelable = (FormLayoutInfo.Page) (stored instanceof FormLayoutInfo.Page ? stored : parcelable);
                    }
                    FormLayoutInfo.Page page = (FormLayoutInfo.Page) pageParcelable;
                    if (page != null) {
                        return page;
                    }
                }
                // Reached when the arguments Bundle is null or no usable Page was found, so a
                // misconfigured fragment fails fast.
                throw new IllegalStateException();
            default:
                Form2CompleteFragment.Companion companion2 = Form2CompleteFragment.Companion;
                Bundle bundle2 = fragmentBase.getArguments();
                if (bundle2 != null) {
                    Parcelable appearanceParcelable;
                    if (Build.VERSION.SDK_INT >= 33) {
                        appearanceParcelable = (Parcelable) ParcelableCompat.getAppearance(bundle2);
                    } else {
                        Parcelable stored2 = bundle2.getParcelable("appearance");
                        // Same type guard as the page branch: a wrongly typed "appearance" value
                        // becomes null.
                        appearanceParcelable = (CompleteScreenAppearance) (stored2 instanceof CompleteScreenAppearance ? stored2 : parcelable);
                    }
                    CompleteScreenAppearance completeScreenAppearance = (CompleteScreenAppearance) appearanceParcelable;
                    if (completeScreenAppearance != null) {
                        return completeScreenAppearance;
                    }
                }
                // Reached when the Bundle is null or no valid appearance was found.
                throw new IllegalStateException();
        }
    }
}

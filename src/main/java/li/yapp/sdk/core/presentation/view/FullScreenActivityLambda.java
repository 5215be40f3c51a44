/*
 * Supplies the full-screen activity's intent-derived values and two navigation actions, chosen by
 * classId. The intent-derived values are the fragment class to host, its argument Bundle and the
 * transition animation, each with a non-null fallback. The two actions are pop-navigation and
 * finish; FullScreenContentLambda creates ids 3 and 4 and passes them to the navigation bar.
 */
package li.yapp.sdk.core.presentation.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import base.Unit;

import compat.ParcelableCompat;

import fragment.FragmentBase;

import functions.Function0;

import li.yapp.sdk.core.presentation.view.model.FullScreenTransitionAnimation;

public final class FullScreenActivityLambda implements Function0 {
    public final int classId;
    public final FullScreenFragmentActivity activity;

    public FullScreenActivityLambda(FullScreenFragmentActivity fullScreenFragmentActivity, int classId) {
        this.classId = classId;
        this.activity = fullScreenFragmentActivity;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            FullScreenFragmentActivity fullScreenFragmentActivity = this.activity;
            switch (this.classId) {
                // Falls back to FragmentBase when the fragmentClassName extra is absent. A name
                // that cannot be loaded raises ClassNotFoundException, which leaves invoke
                // unchecked through sneakyThrow.
                case 0:
                    String stringExtra = fullScreenFragmentActivity.getIntent().getStringExtra("fragmentClassName");
                    Class<?> cls = FragmentBase.class;
                    if (stringExtra != null) {
                        Class<?> cls2 = fullScreenFragmentActivity.getClassLoader().loadClass(stringExtra);
                        if (cls2 != null) {
                            cls = cls2;
                        }
                    }
                    return cls;
                case 1:
                    Intent intent2 = fullScreenFragmentActivity.getIntent();
                    Bundle bundle;
                    // On API 33 and later the typed compat lookup is used; earlier releases read
                    // fragmentArguments and accept it only if it is a Bundle. Either way, a
                    // missing value yields a new empty Bundle.
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle = (Bundle) ParcelableCompat.getParcelableFromIntent(intent2);
                    } else {
                        Parcelable parcelableExtra = intent2.getParcelableExtra("fragmentArguments");
                        bundle = parcelableExtra instanceof Bundle ? (Bundle) parcelableExtra : null;
                    }
                    if (bundle == null) {
                        return new Bundle();
                    }
                    return bundle;
                case 2:
                    Bundle extras = fullScreenFragmentActivity.getIntent().getExtras();
                    FullScreenTransitionAnimation fullScreenTransitionAnimation = null;
                    // No extras, a missing transitionAnimation entry, or one of another type all
                    // resolve to FullScreenTransitionAnimation.None.
                    if (extras != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            fullScreenTransitionAnimation = (FullScreenTransitionAnimation) ParcelableCompat.getParcelableFromBundle(extras);
                        } else {
                            Parcelable parcelable = extras.getParcelable("transitionAnimation");
                            if (parcelable instanceof FullScreenTransitionAnimation) {
                                fullScreenTransitionAnimation = (FullScreenTransitionAnimation) parcelable;
                            }
                        }
                    }
                    if (fullScreenTransitionAnimation == null) {
                        return FullScreenTransitionAnimation.None.INSTANCE;
                    }
                    return fullScreenTransitionAnimation;
                // Id 3 pops the activity's navigation content, and any other id above 2, or below
                // 0, finishes the activity.
                case 3:
                    FullScreenFragmentActivity._access$popNavigationContent(fullScreenFragmentActivity);
                    return unit;
                default:
                    fullScreenFragmentActivity.finish();
                    return unit;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from loadClass) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

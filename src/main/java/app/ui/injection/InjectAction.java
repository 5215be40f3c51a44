/*
 * Runs a setup action for one activity, chosen by an index fixed at construction. Most indices
 * cast the stored target to a single known activity class and call its inject method. Index 6
 * instead casts the target to i_2 and installs its delegate as the layout inflater's factory, then
 * works with the saved-state registry and the delegate. Each case casts target, so pairing an
 * index with the wrong activity type throws ClassCastException when a runs.
 */
package app.ui.injection;

import android.view.LayoutInflater;

import d.k;

import f.a_2;

import j.i_2;
import j.m_2;
import j.w_2;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.core.presentation.view.NoNavigationBarActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;

import s2.E_2;

public final class InjectAction implements a_2 {
    public final int index;
    public final E_2 target;

    public InjectAction(E_2 activity2, int i) {
        index = i;
        target = activity2;
    }

    @Override
    public final void a(k activity) {
        // Indices 0 to 5 and 7 to 12 each map to one activity class below. Any other value,
        // negative ones included, falls to the YLPrSearchActivity default.
        switch (this.index) {
            case 0:
                ((YLARCoreActivity) this.target).inject();
                return;
            case 1:
                ((YLBookReaderActivity) this.target).inject();
                return;
            case 2:
                ((YLPdfJsReaderActivity) this.target).inject();
                return;
            case 3:
                ((YLPhotoFrameActivity) this.target).inject();
                return;
            case 4:
                ((YLPointCardFullScreenActivity) this.target).inject();
                return;
            case 5:
                ((YLSplashActivity) this.target).inject();
                return;
            case 6: {
                // Install the delegate as the inflater's factory unless one is already set
                i_2 appCompatActivity = (i_2) this.target;
                // The delegate is cast to w_2 so that it can be passed to setFactory2 and its i0
                // field read.
                m_2 delegate = appCompatActivity.getDelegate();
                w_2 delegateImpl = (w_2) delegate;
                // The inflater comes from the delegate's i0 field, not from the target passed in.
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(delegateImpl.i0);
                // LayoutInflater accepts a factory only once and throws IllegalStateException if
                // one is set again, so setFactory2 runs only when none is present. An existing
                // factory is left in place.
                if (layoutInflaterFrom.getFactory() == null) {
                    layoutInflaterFrom.setFactory2(delegateImpl);
                } else {
                    boolean hasAppCompatFactory = layoutInflaterFrom.getFactory2() instanceof w_2;
                }
                // These two calls run after the factory step, whichever branch it took.
                appCompatActivity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.c();
                return;
            }
            case 7:
                ((FullScreenFragmentActivity) this.target).inject();
                return;
            case 8:
                ((NoNavigationBarActivity) this.target).inject();
                return;
            case 9:
                ((YLMainActivity) this.target).inject();
                return;
            case 10:
                ((YLWelcomeActivity) this.target).inject();
                return;
            case 11:
                ((YLAuthActivity) this.target).inject();
                return;
            case 12:
                ((YLBarcodeReaderActivity) this.target).inject();
                return;
            // The default also catches any index outside 0 to 12, so a wrong index ends in a cast
            // to YLPrSearchActivity.
            default:
                ((YLPrSearchActivity) this.target).inject();
                return;
        }
    }
}

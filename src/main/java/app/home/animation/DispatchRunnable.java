/*
 * A single Runnable type that stores an int and a target object, and when run performs one of
 * several unrelated actions chosen by kind. The actions include paging, player control, scrolling,
 * form page selection, callback dispatch and screen brightness. The activity constructor fixes
 * kind 8, which falls to the default branch. Any kind outside 0–7 also reaches the default branch,
 * which casts the target to Activity. The target's type must therefore match kind, or run throws
 * ClassCastException.
 */
package app.home.animation;

import D.O_2;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import io.tangerine.beaconreceiver.android.sdk.application.GeofenceReceiverController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerAdapter;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.webview.presentation.javascriptinterface.CommonJavascriptInterface;
import li.yapp.sdk.model.YLBrightness;

import u.Z_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object realGet;

    public final int get;

    /**
     * The argument order differs from the field order: the middle argument selects the action, and
     * the first is the int payload.
     */
    public DispatchRunnable(final int pos, final int value, final Object target) {
        kind = value;
        realGet = target;
        get = pos;
    }

    public DispatchRunnable(Activity activity, int i) {
        this.kind = 8;
        this.get = i;
        this.realGet = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Jumps the flip-animation pager straight to page get, without smooth scrolling.
            case 0:
                ((YLHomeFlipAnimationFragment) realGet).viewPager.setCurrentItem(get, false);
                return;
            case 1:
                final K2.b_2 listener = (K2.b_2) realGet;
                final K2.c_2 controller = listener.b;
                controller.getClass();
                // get is a signed code here. -3 and -2 share a case, -1 and 1 each have their own,
                // and any other value reaches the default call.
                switch (get) {
                    case -3:
                    case -2:
                        // In the shared case, -3 only calls b(3). -2 first updates the player, if
                        // one is set, and then calls b(2).
                        if (get != -2) {
                            controller.b(3);
                        } else {
                            K2.C_2 exoPlayer2 = controller.c;
                            if (exoPlayer2 != null) {
                                final K2.F_2 delegate = exoPlayer2.X;
                                boolean collapseData = delegate.z();
                                // The delegate is called only when controller.c is set. z()
                                // decides both the second argument (2 when true, 1 when false) and
                                // the third.
                                delegate.W(0, collapseData ? 2 : 1, collapseData);
                            }
                            controller.b(2);
                        }
                        break;
                    case -1:
                        K2.C_2 exoPlayer = controller.c;
                        if (exoPlayer != null) {
                            final K2.F_2 delegate = exoPlayer.X;
                            boolean collapseData = delegate.z();
                            delegate.W(-1, collapseData ? 2 : 1, collapseData);
                        }
                        controller.a();
                        break;
                    case 1:
                        controller.b(1);

                        K2.C_2 exoPlayer3 = controller.c;
                        if (exoPlayer3 != null) {
                            final K2.F_2 delegate = exoPlayer3.X;
                            delegate.W(1, 1, delegate.z());
                        }
                        break;
                    default:
                        G2.b_2.C();
                        break;
                }
                return;
            case 2:
                YLPhotoFrameFragment.Companion companion = YLPhotoFrameFragment.Companion;
                ((RecyclerView) realGet).smoothScrollBy(get, 0);
                return;
            case 3:
                RecyclerView.Adapter adapter = ((FragmentForm2InputPagerBinding) realGet).viewPager.getAdapter();
                Form2InputPagerAdapter adapter2 = adapter instanceof Form2InputPagerAdapter ? (Form2InputPagerAdapter) adapter : null;
                // Re-selecting the current position does nothing. Otherwise the page's fragment,
                // if present, is told it was selected before selectedPosition records the new
                // page, so onSelected fires once per change. get must be within the pageFragments
                // bounds.
                if (adapter2 != null && get != adapter2.selectedPosition) {
                    final Form2InputPageFragment fragment2 = (Form2InputPageFragment) adapter2.pageFragments[get].get();
                    if (fragment2 != null) {
                        fragment2.onSelected();
                    }
                    adapter2.selectedPosition = get;
                }
                return;
            case 4:
                ((T1.a_2) realGet).i(get);
                return;
            case 5:
                GeofenceReceiverController.d((GeofenceReceiverController) realGet, get);
                return;
            case 6:
                ((D.k) realGet).a(get);
                return;
            case 7:
                // Visits every callback in the set, but only does work when get is 5. Any other
                // value passes over each callback without effect.
                Iterator iterator = ((LinkedHashSet) realGet).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    final Z_2 statusCallback = (Z_2) iterator.next();
                    int i = get;
                    if (i == 5) {
                        // Holding the callback's lock on o keeps the checks and the list walk
                        // atomic with respect to other code synchronizing on the same object.
                        synchronized (statusCallback.o) {
                            if (statusCallback.m() && statusCallback.p != null) {
                                Z_2.l();
                                for (O_2 animationCallback : (ArrayList<O_2>) statusCallback.p) {
                                    animationCallback.a();
                                }
                            }
                        }
                    } else {
                        statusCallback.getClass();
                    }
                }
            default:
                final CommonJavascriptInterface.Companion companion2 = CommonJavascriptInterface.Companion;
                // Any positive get maps to 1, and zero or negative maps to 0. For example, get 8
                // gives 1 and get -1 gives 0.
                YLBrightness.INSTANCE.switchBrightness((Activity) realGet, get <= 0 ? 0 : 1);
                return;
        }
    }
}

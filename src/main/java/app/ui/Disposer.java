/*
 * Undoes a registration when a Compose DisposableEffect ends. The constructor stores a case number
 * and two operands. dispose casts both operands for that case and then does one of three things:
 * removes one operand from a collection on the other, unregisters component callbacks, or detaches
 * view listeners. SwitchLambda case 0 builds Disposer(0, liveData, observer) right after
 * registering that observer, so the same instance reaches dispose.
 */
package app.ui;

import app.coupon.detail.CouponDetailObserver;

import a0.T_2;
import a0.U_2;
import a0.W_2;
import a0.a0_2;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.d0_2;

import ui.view.traversal.D_2;
import ui.view.traversal.L_2;

import g0.n0_2;

import g1.M_2;

import java.util.WeakHashMap;

import k0.X_2;

/**
 * Dispose action shared by several effects; {@code kind} selects which one runs.
 */
public final class Disposer implements DisposableEffectResult {
    /**
     * Selects the branch in dispose; any value outside 0 through 6 runs the default branch, which
     * treats first as X_2.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public Disposer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void dispose() {
        // The operands are cast only here, so a pair that does not match kind fails with
        // ClassCastException at dispose time, not at construction.
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                d0_2 liveData = (d0_2) obj;
                // Reverses SwitchLambda case 0, which passed this very observer to e; handing back
                // the identical instance lets j find it.
                liveData.j((CouponDetailObserver) obj2);
                return;
            case 1:
                ((a0_2) obj).j.remove((a0_2) obj2);
                return;
            case 2:
                a0_2 parent = (a0_2) obj;
                // The holder's value is read at dispose time, not at registration; if it is null
                // by then, nothing is removed.
                T_2 value = (T_2) ((U_2) obj2).b.getValue();
                if (value != null) {
                    W_2 w2 = value.X;
                    parent.i.remove(w2);
                }
                return;
            case 3:
                ((a0_2) obj).i.remove((W_2) obj2);
                return;
            case 4:
                // Here s counts users of one view, and each disposer decrements it once; with s at
                // 2, the first dispose leaves 1 and the listeners stay, and the second reaches 0
                // and clears them.
                n0_2 holder = (n0_2) obj;
                // Only the last user detaches the view listeners.
                if (--holder.s == 0) {
                    WeakHashMap viewMap = L_2.a;
                    View view = (View) obj2;
                    D_2.m(view, null);
                    L_2.l(view, null);
                    view.removeOnAttachStateChangeListener(holder.t);
                }
                return;
            case 5:
                Context context = (Context) obj;
                // The callbacks object must be the same instance that was registered on the
                // application context, or nothing is removed.
                context.getApplicationContext().unregisterComponentCallbacks((g1.L_2) obj2);
                return;
            case 6:
                Context ownerContext = (Context) obj;
                ownerContext.getApplicationContext().unregisterComponentCallbacks((M_2) obj2);
                return;
            default:
                // Default branch: k receives second itself, whatever its type.
                X_2 registry = (X_2) obj;
                registry.c.k(obj2);
                return;
        }
    }
}

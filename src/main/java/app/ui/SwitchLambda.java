/*
 * Packs many one-argument callbacks into one Function1, picked by a case number and fed three
 * captured values. Depending on the case, invoke registers an observer, keyed entry or back
 * callback and returns an object that undoes it. Other cases draw an embedded view, visit
 * drag-and-drop or focus nodes, or set graphics-layer properties. The rest remove a lifecycle
 * observer, check scroll consumption, compute and send a fling velocity, place a child with an
 * offset, fill semantics, or launch a coroutine. The four-argument constructor serves every case;
 * the three-argument one fixes case 5 for focus search.
 */
package app.ui;

import app.coupon.detail.CouponDetailObserver;

import E0.h_2;
import E0.i_2;

import I6.Z_2;
import I6.f6_2;
import I6.g6_2;

import J6.y_2;

import K0.d_2;

import K2.g0_2;

import Lb.c0_2;

import M0.j_2;
import M0.r_2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import Nb.x_2;

import O0.D_2;
import O0.m_2;

import U4.v_2;

import X.J;

import Z0.B_2;

import a0.T_2;

import android.graphics.Canvas;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.M0_2;
import androidx.lifecycle.d0_2;

import c0.H_2;
import c0.I_2;
import c0.R0_2;
import c0.U0_2;

import d1.M_2;

import f1.G_2;
import f1.N_2;
import f1.f_2;
import f1.t0_2;
import f1.u0_2;

import g0.U_2;
import g0.V_2;

import g1.u_2;

import java.util.concurrent.CancellationException;

import m1.t_2;

import s0.G1_2;
import s0.n1_2;
import s0.v0_2;
import s0.w0_2;

import u0.Y_2;

/**
 * Single-argument callback whose behaviour is chosen by {@code caseIndex}.
 */
public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; values other than 0 through 14 run the default branch.
     */
    public final int caseIndex;
    /**
     * The meaning of state, scope and owner changes per case; in case 0 they are the live data,
     * the lifecycle owner and the value holder.
     */
    public final Object state;
    public final Object scope;
    public final Object owner;

    /** Focus search callback (case 5). */
    public SwitchLambda(r_2 focusNode, j_2 focusManager, Function1 onFound) {
        super(1);
        this.caseIndex = 5;
        this.state = focusNode;
        this.scope = focusManager;
        // Casting to Lambda means onFound must be a Kotlin Lambda subclass, or construction throws
        // ClassCastException.
        this.owner = (Lambda) onFound;
    }

    public SwitchLambda(Object state, Object scope, Object owner, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.state = state;
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        // Starts at 1; case 8 flips it to -1 for reversed scrolling, and case 6 uses it as the
        // scale-y fallback.
        float sign = 1.0f;
        long origin = 0L;
        // Only case 3 can clear this, when neither the shared flag nor the current node accepted.
        boolean accepted = true;
        boolean flag = false;
        d_2 node = null;
        u_2 androidComposeView = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.state;
        Object obj2 = this.scope;
        Object obj3 = this.owner;
        switch (this.caseIndex) {
            case 0:
                Y_2 valueState = (Y_2) obj3;
                CouponDetailObserver observer = new CouponDetailObserver(valueState, 1);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj2;
                androidx.lifecycle.Y_2 liveData = (d0_2) obj;
                liveData.e(lifecycleOwner, observer);
                // The returned Disposer calls j with this same observer, so observation lasts
                // exactly as long as the effect.
                return new Disposer(0, liveData, observer);
            case 1:
                m_2 drawCanvas = ((Q0.d_2) input).S().D();
                D1.l_2 viewHolder = (D1.u_2) obj;
                // 8 is View.GONE; a gone view is skipped and nothing is drawn.
                if (viewHolder.getView().getVisibility() != 8) {
                    viewHolder.y0 = true;
                    u_2 layoutOwner = ((G_2) obj2).l0;
                    if (layoutOwner != null) {
                        androidComposeView = layoutOwner;
                    }
                    if (androidComposeView != null) {
                        Canvas canvas = O0.b_2.a(drawCanvas);
                        androidComposeView.getAndroidViewsHandler$ui_release().getClass();
                        ((D1.u_2) obj3).draw(canvas);
                    }
                    // The flag is reset whether or not an owner view was found to draw through.
                    viewHolder.y0 = false;
                    return unit;
                }
                return unit;
            case 2:
                i_2 stateHolder = (i_2) obj;
                Object key = obj2;
                // A key may be registered only once at a time; a second registration before the
                // first is undone throws.
                if (stateHolder.b.b(key)) {
                    throw new IllegalArgumentException(("Key " + key + " was used multiple times ").toString());
                }
                // The key is dropped from a before its entry goes into b, and the returned h_2
                // keeps holder, key and entry together for later removal.
                stateHolder.a.remove(key);
                J registries = stateHolder.b;
                E0.l_2 entry = (E0.l_2) obj3;
                registries.l(key, entry);
                return new h_2(stateHolder, key, entry);
            case 3:
                d_2 dragAndDropEntry = (d_2) input;
                // A node with l0 false is skipped along with its whole subtree, and the search
                // goes on elsewhere.
                if (!dragAndDropEntry.l0) {
                    return t0_2.SkipSubtreeAndContinueTraversal;
                }
                if (dragAndDropEntry.o0 != null) {
                    // o0 must be empty when a session starts; otherwise the message is passed to
                    // c1.a_2.b.
                    c1.a_2.b("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                Function1 targetFactory = dragAndDropEntry.m0;
                if (targetFactory != null) {
                    // The factory receives the session's start object; a missing factory or a null
                    // result leaves the node with no target.
                    node = (d_2) targetFactory.invoke((a5.d_2) obj);
                }
                dragAndDropEntry.o0 = node;
                boolean result = node != null ? true : flag;
                // Only nodes that produced a target join the manager's list b, which case 4
                // searches later.
                if (result) {
                    ((K0.a_2) ((u_2) f_2.v((d_2) obj2)).getDragAndDropManager()).b.add(dragAndDropEntry);
                }
                Ref.BooleanRef handled = (Ref.BooleanRef) obj3;
                // This makes handled an OR across all visited nodes: starting false, a rejecting
                // node keeps it false, an accepting node sets it true, and once true it stays
                // true.
                if (!handled.element && !result) {
                    accepted = false;
                }
                handled.element = accepted;
                return t0_2.ContinueTraversal;
            case 4:
                u0_2 otherNode = (u0_2) input;
                d_2 otherEntry = (d_2) otherNode;
                d_2 parentNode = (d_2) obj2;
                // Picks the first node that is in the manager's list and also passes f6_2.a for
                // the event position; the traversal stops once it is found.
                if (((K0.a_2) ((u_2) f_2.v(parentNode)).getDragAndDropManager()).b.contains(otherEntry)
                        && f6_2.a(otherEntry, g6_2.a((a5.d_2) obj3))) {
                    ((Ref.ObjectRef) obj).element = otherNode;
                    return t0_2.CancelTraversal;
                }
                return t0_2.ContinueTraversal;
            case 5:
                r_2 it = (r_2) input;
                // The search start itself is passed over with false, and arriving at the manager's
                // root d throws; any other node is accepted or refused by onFound.
                if (!Intrinsics.areEqual(it, (r_2) obj)) {
                    if (Intrinsics.areEqual(it, ((j_2) obj2).d)) {
                        throw new IllegalStateException("Focus search landed at the root.");
                    }
                    flag = (Boolean) ((Function1) (Lambda) obj3).invoke(it);
                }
                return flag;
            case 6:
                D_2 graphicsLayer = (D_2) input;
                T_2 alphaValue = (T_2) obj;
                // A null holder gives alpha 1; scale x and scale y both read the same scale holder
                // and fall back to 1.
                graphicsLayer.b(alphaValue != null ? ((Number) alphaValue.getValue()).floatValue() : 1.0f);
                T_2 scaleValue = (T_2) obj2;
                graphicsLayer.k(scaleValue != null ? ((Number) scaleValue.getValue()).floatValue() : 1.0f);
                graphicsLayer.l(scaleValue != null ? ((Number) scaleValue.getValue()).floatValue() : sign);
                T_2 originValue = (T_2) obj3;
                if (originValue != null) {
                    ((O0.J) originValue.getValue()).getClass();
                } else {
                    origin = O0.J.a;
                }
                graphicsLayer.u(origin);
                return unit;
            case 7:
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) obj;
                boolean dispatchNeeded = dispatcher.isDispatchNeeded(emptyContext);
                M0_2 lifecycleObserver = (M0_2) obj3;
                Lifecycle lifecycle = (Lifecycle) obj2;
                // When the dispatcher says dispatch is needed, removal is posted through it;
                // otherwise the observer is removed at once on this thread.
                if (dispatchNeeded) {
                    dispatcher.dispatch(emptyContext, new G.h_2(26, lifecycle, lifecycleObserver));
                } else {
                    lifecycle.removeObserver(lifecycleObserver);
                }
                return unit;
            case 8:
                float delta = ((Number) input).floatValue();
                c0.j_2 scrollNode = (c0.j_2) obj;
                // o0 false means reversed direction; with delta 10, the logic receives -10, and
                // consumed is multiplied back by -1 so it compares with delta in the same
                // direction.
                if (!scrollNode.o0) {
                    sign = -1.0f;
                }
                float scaled = sign * delta;
                U0_2 scrollLogic = scrollNode.n0;
                long scrollOffset = scrollLogic.d(scrollLogic.g(scaled));
                U0_2 targetLogic = ((R0_2) obj3).a;
                float consumed = scrollLogic.f(scrollLogic.d(U0_2.a(targetLogic, targetLogic.j, scrollOffset, 1))) * sign;
                // Consuming less than requested cancels the job; for example 4 consumed of 10
                // requested cancels it with a message holding both numbers.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + delta + ")";
                    c0_2 job = (c0_2) obj2;
                    CancellationException cancellation = new CancellationException(message);
                    cancellation.initCause(null);
                    job.b(cancellation);
                }
                return unit;
            case 9:
                Z0.m_2 change = (Z0.m_2) input;
                E6.J tracker = (E6.J) obj;
                y_2.a(tracker, change);
                B_2 pointerNode = (B_2) obj2;
                // One limit from x0 serves both axes; if either axis is not positive, the value
                // goes to c1.a_2.b.
                float maxVelocity = f_2.u(pointerNode).x0.d();
                long maximum = Z_2.a(maxVelocity, maxVelocity);
                float maxX = A1.p_2.b(maximum);
                float zero = 0.0f;
                if (!(maxX > 0.0f) || !(A1.p_2.c(maximum) > 0.0f)) {
                    c1.a_2.b("maximumVelocity should be a positive value. You specified=" + A1.p_2.g(maximum));
                }
                float limitX = A1.p_2.b(maximum);
                g0_2 xTracker = (g0_2) tracker.Y;
                float velocityX = xTracker.b(limitX);
                float limitY = A1.p_2.c(maximum);
                g0_2 yTracker = (g0_2) tracker.Z;
                long velocity = Z_2.a(velocityX, yTracker.b(limitY));
                // After the velocity is read, both trackers' samples and counters and the
                // tracker's X are cleared, so the next gesture starts from no history.
                ya.m_2.r((a1.a_2[]) xTracker.e, null);
                xTracker.c = 0;
                ya.m_2.r((a1.a_2[]) yTracker.e, null);
                yTracker.c = 0;
                tracker.X = 0L;
                x_2 channel = ((H_2) obj3).s0;
                // Without a channel, the computed velocity is dropped, but the trackers are still
                // reset.
                if (channel != null) {
                    v_2 velocityHolder = I_2.a;
                    // A NaN component is sent as 0, so the receiver never sees NaN.
                    long adjusted = Z_2.a(Float.isNaN(A1.p_2.b(velocity)) ? 0.0f : A1.p_2.b(velocity),
                            !Float.isNaN(A1.p_2.c(velocity)) ? A1.p_2.c(velocity) : zero);
                    channel.o(new c0.w_2(adjusted));
                }
                return unit;
            case 10:
                OnBackPressedDispatcher backDispatcher = (OnBackPressedDispatcher) obj;
                LifecycleOwner backDispatchOwner = (LifecycleOwner) obj2;
                e.c_2 onBackPressedHandler = (e.c_2) obj3;
                // The callback is tied to the owner's lifecycle, and the returned E1.a_2 wraps the
                // same handler for later removal.
                backDispatcher.addCallback(backDispatchOwner, onBackPressedHandler);
                return new E1.a_2(onBackPressedHandler, 2);
            case 11:
                M_2 placementScope = (M_2) input;
                g0.T_2 offsetNode = (g0.T_2) obj;
                boolean rtlAware = offsetNode.o0;
                A1.c_2 density = (N_2) obj3;
                d1.N_2 placeable = (d1.N_2) obj2;
                // o0 chooses between M_2.f and M_2.d; both get the offsets m0 and n0 converted
                // through the density's c0.
                if (rtlAware) {
                    M_2.f(placementScope, placeable, density.c0(offsetNode.m0), density.c0(offsetNode.n0));
                } else {
                    M_2.d(placementScope, placeable, density.c0(offsetNode.m0), density.c0(offsetNode.n0));
                }
                return unit;
            case 12:
                M_2 pxScope = (M_2) input;
                U_2 pxOffsetNode = (U_2) obj;
                // The offset packs x in the high 32 bits and y in the low 32; (3L << 32) | 5
                // places the child at x 3, y 5, and the int cast keeps a negative y.
                long pxOffset = ((A1.i_2) pxOffsetNode.m0.invoke((N_2) obj2)).a;
                boolean pxRtlAware = pxOffsetNode.n0;
                d1.N_2 pxPlaceable = (d1.N_2) obj3;
                // n0 chooses M_2.g or M_2.j for placement; the offset passed is the same either
                // way.
                if (pxRtlAware) {
                    M_2.g(pxScope, pxPlaceable, (int) (pxOffset >> 32), (int) (pxOffset & 0xffffffffL));
                } else {
                    M_2.j(pxScope, pxPlaceable, (int) (pxOffset >> 32), (int) (pxOffset & 0xffffffffL), null, 12);
                }
                return unit;
            case 13:
                M_2 offsetScope = (M_2) input;
                V_2 otherOffsetNode = (V_2) obj;
                boolean otherRtlAware = otherOffsetNode.q0;
                A1.c_2 otherDensity = (N_2) obj3;
                d1.N_2 otherPlaceable = (d1.N_2) obj2;
                if (otherRtlAware) {
                    M_2.f(offsetScope, otherPlaceable, otherDensity.c0(otherOffsetNode.m0), otherDensity.c0(otherOffsetNode.n0));
                } else {
                    M_2.d(offsetScope, otherPlaceable, otherDensity.c0(otherOffsetNode.m0), otherDensity.c0(otherOffsetNode.n0));
                }
                return unit;
            case 14:
                m1.v_2 semantics = (m1.v_2) input;
                Ua.x_2[] delegatedProperties = t_2.a;
                m1.u_2 titleKey = m1.r_2.d;
                Ua.x_2 property = t_2.a[2];
                // The title comes from the captured string and is always set; the dismiss action
                // is added only while the drawer reads Open.
                titleKey.a(semantics, (String) obj);
                v0_2 drawerState = (v0_2) obj2;
                if ((w0_2) ((u0.g0_2) drawerState.a.g).getValue() == w0_2.Open) {
                    CoroutineScope drawerScope = (CoroutineScope) obj3;
                    // The dismiss action closes the drawer by working in the captured coroutine
                    // scope, not on the semantics caller's thread.
                    G1.l_2 closeAction = new G1.l_2(18, drawerState, drawerScope);
                    m1.u_2 dismissKey = m1.j_2.t;
                    m1.a_2 dismissAction = new m1.a_2(null, closeAction);
                    ((m1.k) semantics).p(dismissKey, dismissAction);
                }
                return unit;
            default:
                Y_2 callbackState = (Y_2) obj3;
                n1_2 dragState = (n1_2) obj2;
                G1_2 block = new G1_2(dragState, callbackState, null);
                // The block is launched in the captured scope with the drag and callback state,
                // and invoke returns Unit without waiting for it.
                Lb.y_2.y((CoroutineScope) obj, null, null, block, 3);
                return unit;
        }
    }
}

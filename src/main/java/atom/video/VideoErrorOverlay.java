/*
 * Overlay content for an animated-visibility scope: a full-size box tinted with a color at 0.32
 * alpha, holding the loading-error message and a J0_2.a call that receives onClick and a shared
 * lambda. The changed value is ignored, so this content never skips. The box node is opened by Y
 * and closed by p(true) at the end, with no inner U/p(false) pair because nothing inside is
 * conditional.
 */
package atom.video;

import H0.r_2;

import I6.Y_2;

import J6.W3_2;

import d1.E_2;

import dispatch.DispatchAction;

import f1.z;

import g0.s_2;

import li.yapp.sdk.AppResourceIds;
import li.yapp.sdk.features.atom.presentation.view.composable.element.ComposableSingletons$AtomVideoKt;

import s0.J0_2;
import s0.i2_2;

import u0.j0_2;

public final class VideoErrorOverlay implements Ma.o_2 {
    /**
     * Passed unchanged as the first argument of J0_2.a, so the overlay itself keeps no state.
     */
    public final DispatchAction onClick;

    public VideoErrorOverlay(DispatchAction dispatchAction) {
        this.onClick = dispatchAction;
    }

    @Override // Ma.o_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Z.l_2 AnimatedVisibility = (Z.l_2) receiver;
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        Na.m_2.e(AnimatedVisibility, "$this$AnimatedVisibility");
        H0.p_2 background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.a.b(H0.m_2.X), O0.o_2.b(O0.o_2.c, 0.32f), O0.k.a);
        E_2 measurePolicy = s_2.d(H0.b_2.c0, false);
        u0.o_2 composerImpl = (u0.o_2) composer;
        // Captured before the node is built so it can be compared with I() and written only when
        // inserting or when it differs.
        int i = composerImpl.P;
        j0_2 localMap = composerImpl.m();
        H0.p_2 modifier = r_2.d(background, composer);
        f1.j_2.S.getClass();
        z factory = f1.i_2.b;
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.l(factory);
        } else {
            composerImpl.i0();
        }
        u0.b_2.w(f1.i_2.e, measurePolicy, composer);
        u0.b_2.w(f1.i_2.d, localMap, composer);
        f1.h_2 setKeyHash = f1.i_2.f;
        if (composerImpl.O || !Na.m_2.a(composerImpl.I(), Integer.valueOf(i))) {
            X0.a_2.p(i, composerImpl, i, setKeyHash);
        }
        u0.b_2.w(f1.i_2.c, modifier, composer);
        // Emitted before the J0_2.a call, so inside the box the message comes first in composition
        // order.
        i2_2.b(W3_2.a(composer, AppResourceIds.string.atom_message_video_loading_error), androidx.compose.foundation.layout.a_2.o(H0.m_2.X, 0.0f, 0.0f, 0.0f, 40, 7), O0.o_2.g, Y_2.d(10), null, s1.k.d0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
        J0_2.a(this.onClick, null, false, null, ComposableSingletons$AtomVideoKt.INSTANCE.getLambda_2$YappliSDK_release(), composer, 24576, 14);
        composerImpl.p(true);
        return xa.r_2.a;
    }
}

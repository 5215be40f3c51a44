/*
 * Chooses what to draw for the no-login image of a point card, based on a state read from its
 * SubcomposeAsyncImage scope. One modifier built from the appearance's elevation and corner radius
 * is shared by every branch. Depending on the state type, the code emits nothing, one of two
 * fallbacks picked by a Boolean read through k(m0_2.a), a v4.l_2.f call with the scope, or
 * AtomNoImage with the data's content description.
 */
package app.pointcard.view;

import H0.p_2;

import I6.e0_2;
import I6.t6_2;

import J6.r3_2;

import Ma.o_2;

import Na.m_2;

import O0.k;

import com.google.android.gms.internal.play_billing.c0_2;

import g1.m0_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomNoImageKt;

import u0.l_2;

import v4.u_2;

import xa.r_2;

public final class NoLoginImageContent implements o_2 {

    public final PointCardBlockViewBlueprint.Item.NoLogin.Image image;

    public NoLoginImageContent(PointCardBlockViewBlueprint.Item.NoLogin.Image image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        u_2 imageScope = (u_2) scopeObj;
        l_2 composer = (l_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        m_2.e(imageScope, "$this$SubcomposeAsyncImage");
        // The low bits of the changed value are filled in from the scope only when the caller left
        // them at zero. Those same bits are later forwarded to v4.l_2.f as intValue & 14.
        if ((intValue & 14) == 0) {
            intValue |= ((u0.o_2) composer).g(imageScope) ? 4 : 2;
        }
        // Let the composer skip this group when nothing changed
        if ((intValue & 91) == 18) {
            u0.o_2 composerImpl = (u0.o_2) composer;
            if (composerImpl.x()) {
                composerImpl.O();
                return r_2.a;
            }
        }
        PointCardBlockViewBlueprint.Item.NoLogin.Image image = this.image;
        // Elevation and corner radius both pass through Dp.getComposeDp_D9Ej5fM before use; the
        // remaining arguments are fixed.
        p_2 imageModifier = t6_2.a(H0.m_2.X, Dp.getComposeDp_D9Ej5fM(image.getAppearance().getElevation_La96OBg()), o0.e_2.a(Dp.getComposeDp_D9Ej5fM(image.getAppearance().getCornerRadius_La96OBg())), true, 0L, 0L, 24);
        v4.h_2 state = (v4.h_2) e0_2.c(imageScope.b.s0, composer).getValue();
        // The branches cover d_2.a, f_2, g_2 and e_2 in that order; any other state type reaches
        // the throw at the end.
        if (m_2.a(state, v4.d_2.a)) {
            u0.o_2 composerImpl2 = (u0.o_2) composer;
            composerImpl2.U(765165528);
            composerImpl2.p(false);
        } else if (state instanceof v4.f_2) {
            u0.o_2 composerImpl3 = (u0.o_2) composer;
            composerImpl3.U(-2049591496);
            // Within the f_2 branch, this Boolean selects between AtomNoImage with no content
            // description and an r3_2.a call whose modifier is built from the aspect ratio's width
            // ratio.
            if (((Boolean) composerImpl3.k(m0_2.a)).booleanValue()) {
                composerImpl3.U(-2049547321);
                AtomNoImageKt.AtomNoImage_sW7UJKQ(imageModifier, k.b(image.getAppearance().getNoImageBackgroundColor()), image.getAspectRatio(), null, composerImpl3, 3072, 0);
                composerImpl3.p(false);
            } else {
                composerImpl3.U(-2049157682);
                r3_2.a(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), image.getAspectRatio().getWidthRatio()), composerImpl3);
                composerImpl3.p(false);
            }
            composerImpl3.p(false);
        } else if (state instanceof v4.g_2) {
            u0.o_2 composerImpl4 = (u0.o_2) composer;
            composerImpl4.U(765193170);
            // Only this branch uses intValue, masked to its low bits, so the flags derived from
            // the scope reach the image call.
            v4.l_2.f(imageScope, imageModifier, null, null, null, null, 0.0f, null, false, composerImpl4, intValue & 14, 254);
            composerImpl4.p(false);
        } else {
            if (!(state instanceof v4.e_2)) {
                throw c0_2.f(765164896, (u0.o_2) composer, false);
            }
            u0.o_2 composerImpl5 = (u0.o_2) composer;
            composerImpl5.U(765198765);
            // Unlike the f_2 branch, this AtomNoImage call carries the data's content description
            // and passes 0 rather than 3072 as its flags.
            AtomNoImageKt.AtomNoImage_sW7UJKQ(imageModifier, k.b(image.getAppearance().getNoImageBackgroundColor()), image.getAspectRatio(), image.getData().getContentDescription(), composerImpl5, 0, 0);
            composerImpl5.p(false);
        }
        return r_2.a;
    }
}

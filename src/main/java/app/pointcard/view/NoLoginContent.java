/*
 * Renders the no-login state of a point card inside an AtomContainer by opening one layout node
 * from a fixed modifier and measure policy. It then draws the image, the message and two buttons
 * as that node's children, in that order. The stored AtomInterface is handed to the image renderer
 * and to both button renderers, so all three share one interface.
 */
package app.pointcard.view;

import H0.p_2;
import H0.r_2;

import Ma.o_2;

import Na.m_2;

import f1.i_2;
import f1.j_2;

import g0.A_2;
import g0.w_2;
import g0.z;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import u0.j0_2;
import u0.l_2;

public final class NoLoginContent implements o_2 {

    public final PointCardBlockViewBlueprint.Item.NoLogin noLogin;

    /**
     * Passed through unchanged to renderImage and renderButton; this class never calls it
     * directly.
     */
    public final AtomInterface atomInterface;

    public NoLoginContent(PointCardBlockViewBlueprint.Item.NoLogin noLogin, AtomInterface atomInterface) {
        this.noLogin = noLogin;
        this.atomInterface = atomInterface;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        w_2 scope = (w_2) scopeObj;
        l_2 composer = (l_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        m_2.e(scope, "$this$AtomContainer");
        // Let the composer skip this group when nothing changed
        if ((intValue & 81) == 16) {
            u0.o_2 composerImpl = (u0.o_2) composer;
            if (composerImpl.x()) {
                composerImpl.O();
                return xa.r_2.a;
            }
        }
        p_2 modifier = androidx.compose.foundation.layout.c_2.p(H0.m_2.X);
        A_2 measurePolicy = z.a(g0.m_2.c, H0.b_2.k0, composer, 0);
        u0.o_2 composerImpl2 = (u0.o_2) composer;
        int keyHash = composerImpl2.P;
        j0_2 locals = composerImpl2.m();
        p_2 materializedModifier = r_2.d(modifier, composer);
        j_2.S.getClass();
        f1.z nodeFactory = i_2.b;
        composerImpl2.Y();
        if (composerImpl2.O) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.i0();
        }
        u0.b_2.w(i_2.e, measurePolicy, composer);
        u0.b_2.w(i_2.d, locals, composer);
        f1.h_2 setKeyHash = i_2.f;
        if (composerImpl2.O || !m_2.a(composerImpl2.I(), keyHash)) {
            X0.a_2.p(keyHash, composerImpl2, keyHash, setKeyHash);
        }
        u0.b_2.w(i_2.c, materializedModifier, composer);
        // The child calls run after the node's modifier is set and before the closing p(true).
        // Their order here (image, message, first button, second button) is the order in which
        // they are emitted, so reordering these lines reorders the children.
        PointCardBlockViewBlueprint.Item.NoLogin noLogin = this.noLogin;
        PointCardBlockViewBlueprint.Item.NoLogin.Image image = noLogin.getImage();
        AtomInterface atomInterface = this.atomInterface;
        // Only renderImage is passed a non-zero final argument, 8; the message and button calls
        // pass 0.
        PointCardNoLoginKt.renderImage(image, atomInterface, composer, 8);
        PointCardNoLoginKt.renderMessage(noLogin.getMessage(), composer, 0);
        // Both buttons are rendered unconditionally; whatever getButton1 and getButton2 return
        // goes to renderButton without any check here.
        PointCardNoLoginKt.renderButton(noLogin.getButton1(), atomInterface, composer, 0);
        PointCardNoLoginKt.renderButton(noLogin.getButton2(), atomInterface, composer, 0);
        composerImpl2.p(true);
        return xa.r_2.a;
    }
}

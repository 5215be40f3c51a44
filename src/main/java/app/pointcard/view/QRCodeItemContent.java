/*
 * Lays out a QR code point-card item as one layout node whose children are emitted in a fixed call
 * order. First comes the code area when its position is Left, then a weighted text layout when at
 * least one of the point text and three accessory texts is visible, then the code area when its
 * position is Right. The item's contents vertical alignment feeds the measure policy, and the node
 * setup follows the same pattern as BarcodeItemContent.
 */
package app.pointcard.view;

import H0.p_2;
import H0.r_2;

import I6.r7_2;

import Ma.o_2;

import Na.m_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import f1.i_2;
import f1.j_2;
import f1.z;

import g0.b0_2;
import g0.d0_2;
import g0.w_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.VerticalAlignmentExtKt;

import u0.j0_2;
import u0.l_2;

public final class QRCodeItemContent implements o_2 {

    public final PointCardBlockViewBlueprint.Item.QRCode qRCode;

    public QRCodeItemContent(PointCardBlockViewBlueprint.Item.QRCode qRCode) {
        this.qRCode = qRCode;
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
        p_2 modifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0F));
        PointCardBlockViewBlueprint.Item.QRCode qRCode = this.qRCode;
        // This is the only item-dependent input to the measure policy; the arrangement g0.m_2.e
        // and the flag 6 are fixed.
        H0.d_2 composeAlignmentVertical = VerticalAlignmentExtKt.getComposeAlignmentVertical(qRCode.getContentsVerticalAlignment());
        d0_2 rowPolicy = b0_2.a(g0.m_2.e, composeAlignmentVertical, composer, 6);
        u0.o_2 composerImpl2 = (u0.o_2) composer;
        int keyHash = composerImpl2.P;
        j0_2 locals = composerImpl2.m();
        p_2 materializedModifier = r_2.d(modifier, composer);
        j_2.S.getClass();
        z nodeFactory = i_2.b;
        composerImpl2.Y();
        if (composerImpl2.O) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.i0();
        }
        u0.b_2.w(i_2.e, rowPolicy, composer);
        u0.b_2.w(i_2.d, locals, composer);
        f1.h_2 setKeyHash = i_2.f;
        if (composerImpl2.O || !m_2.a(composerImpl2.I(), keyHash)) {
            X0.a_2.p(keyHash, composerImpl2, keyHash, setKeyHash);
        }
        u0.b_2.w(i_2.c, materializedModifier, composer);
        // Each of the three conditional children sits between its own U call, which has a distinct
        // constant, and a p(false) call. These calls run whether or not the child is drawn, so the
        // call sequence is the same for every item.
        composerImpl2.U(622431810);
        // The position holds one value, so at most one of the Left and Right checks draws the code
        // area; any other position omits it.
        if (qRCode.getQrCode().getAppearance().getPosition() == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Left) {
            PointCardQRCodeKt.renderCodeArea(qRCode.getQrCode(), composer, 0);
        }
        composerImpl2.p(false);
        composerImpl2.U(622438959);
        // The text layout is skipped only when all four texts are hidden. For example, with only
        // accessory text 3 visible, the layout is still drawn and given the weight.
        if (!qRCode.getPointText().getAppearance().getHidden() || !qRCode.getAccessoryText1().getAppearance().getHidden() || !qRCode.getAccessoryText2().getAppearance().getHidden() || !qRCode.getAccessoryText3().getAppearance().getHidden()) {
            if (!(1.0F > 0.0)) {
                h0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with fill true lets the text layout take the space left beside the
            // code area.
            PointCardQRCodeKt.renderCodeLayout(new LayoutWeightElement(r7_2.b(1.0F, Float.MAX_VALUE), true), qRCode, composer, 0);
        }
        composerImpl2.p(false);
        composerImpl2.U(622453475);
        if (qRCode.getQrCode().getAppearance().getPosition() == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Right) {
            PointCardQRCodeKt.renderCodeArea(qRCode.getQrCode(), composer, 0);
        }
        composerImpl2.p(false);
        composerImpl2.p(true);
        return xa.r_2.a;
    }
}

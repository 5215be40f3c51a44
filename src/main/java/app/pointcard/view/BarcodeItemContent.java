/*
 * Lays out a barcode point-card item inside an AtomContainer by opening one layout node from a
 * fixed modifier and measure policy, then emitting the barcode either before or after the card
 * content, depending on the barcode's configured position. The node setup block is the same as the
 * one in NoLoginContent, QRCodeItemContent and PointTextRowContent. Every child call sits between
 * that block and the closing p(true) call.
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

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

import u0.j0_2;
import u0.l_2;

public final class BarcodeItemContent implements o_2 {

    public final PointCardBlockViewBlueprint.Item.Barcode barcode;

    public BarcodeItemContent(PointCardBlockViewBlueprint.Item.Barcode barcode) {
        this.barcode = barcode;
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
        H0.f_2 horizontalAlignment = H0.b_2.l0;
        A_2 measurePolicy = z.a(g0.m_2.c, horizontalAlignment, composer, 48);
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
        // Each position check sits between its own U call, which has a distinct constant, and a
        // p(false) call. Both calls run even when the branch is skipped, so the call sequence is
        // the same whatever the position.
        composerImpl2.U(-1984923852);
        PointCardBlockViewBlueprint.Item.Barcode barcode = this.barcode;
        // The position holds a single value, so at most one of the Top and Bottom checks draws the
        // barcode. Any other position draws none and leaves only PointCardContent.
        if (barcode.getBarcode().getAppearance().getPosition() == PointCardItemAppearance.BarcodeLayout.Barcode.Position.Top) {
            PointCardBarcodeKt.BarcodeWithLayout(barcode.getPadding(), barcode.getBarcode(), composer, 0);
        }
        composerImpl2.p(false);
        // PointCardContent always runs between the two checks, so in call order a Top barcode
        // comes before it and a Bottom barcode comes after it.
        PointCardBarcodeKt.PointCardContent(barcode, composer, 0);
        composerImpl2.U(-1984912105);
        if (barcode.getBarcode().getAppearance().getPosition() == PointCardItemAppearance.BarcodeLayout.Barcode.Position.Bottom) {
            PointCardBarcodeKt.BarcodeWithLayout(barcode.getPadding(), barcode.getBarcode(), composer, 0);
        }
        composerImpl2.p(false);
        composerImpl2.p(true);
        return xa.r_2.a;
    }
}

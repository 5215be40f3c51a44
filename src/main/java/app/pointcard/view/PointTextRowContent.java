/*
 * Draws the point value row of a barcode point card as one layout node arranged by a horizontal
 * arrangement, emitting the unit text, a fixed gap and the point value text as its children. The
 * margin comes from the barcode's point text with its horizontal sides swapped, and the
 * arrangement comes from the point text's alignment reversed. Both texts carry the same alignment
 * line element, so they line up on one shared line. The node setup follows the same pattern as
 * BarcodeItemContent and the other content classes.
 */
package app.pointcard.view;

import H0.m_2;
import H0.p_2;
import H0.r_2;

import I6.r7_2;

import J6.r3_2;

import Ma.n_2;

import O0.k;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;

import f1.i_2;
import f1.j_2;
import f1.z;

import g0.b0_2;
import g0.d0_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.core.domain.util.DpKt;
import li.yapp.sdk.core.domain.util.Sp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.FontExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.HorizontalAlignmentExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import p1.F_2;

import s0.i2_2;

import u0.j0_2;
import u0.l_2;
import u0.o_2;
import u0.y_2;

public final class PointTextRowContent implements n_2 {

    /**
     * Read only for the point text margin; the text content and styles come from pointText
     * instead.
     */
    public final PointCardBlockViewBlueprint.Item.Barcode barcode;

    public final PointCardBlockViewBlueprint.PointText pointText;

    public PointTextRowContent(PointCardBlockViewBlueprint.Item.Barcode barcode, PointCardBlockViewBlueprint.PointText pointText) {
        this.barcode = barcode;
        this.pointText = pointText;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l_2 composer = (l_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Let the composer skip this group when nothing changed
        if ((intValue & 11) == 2) {
            o_2 composerImpl = (o_2) composer;
            if (composerImpl.x()) {
                composerImpl.O();
                return xa.r_2.a;
            }
        }
        m_2 companion = m_2.X;
        p_2 baseModifier = androidx.compose.foundation.layout.c_2.p(companion);
        if (!(1.0F > 0.0)) {
            h0.a_2.a("invalid weight; must be greater than zero");
        }
        // The row gets a layout weight of 1.0 with fill true, then the margin with its horizontal
        // sides swapped, so that, for example, a left margin is applied on the right.
        p_2 rowModifier = ModifierExtKt.padding(baseModifier.then(new LayoutWeightElement(r7_2.b(1.0F, Float.MAX_VALUE), true)),
                this.barcode.getPointText().getAppearance().getMargin().reverseHorizontal());
        PointCardBlockViewBlueprint.PointText pointText = this.pointText;
        // getAlignment().reverse() mirrors the alignment before it becomes a horizontal
        // arrangement, so the arrangement and the margin above are both mirrored.
        d0_2 rowPolicy = b0_2.a(HorizontalAlignmentExtKt.getComposeArrangementHorizontal(pointText.getAppearance()
                .getAlignment().reverse()), H0.b_2.h0, composer, 0);
        o_2 composerImpl2 = (o_2) composer;
        int keyHash = composerImpl2.P;
        j0_2 locals = composerImpl2.m();
        p_2 materializedModifier = r_2.d(rowModifier, composer);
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
        if (composerImpl2.O || !Na.m_2.a(composerImpl2.I(), keyHash)) {
            X0.a_2.p(keyHash, composerImpl2, keyHash, setKeyHash);
        }
        u0.b_2.w(i_2.c, materializedModifier, composer);
        p_2 unitBaseModifier = androidx.compose.foundation.layout.c_2.q(companion);
        d1.l_2 alignmentLine = d1.c_2.b;
        p_2 unitModifier = unitBaseModifier.then(new WithAlignmentLineElement(alignmentLine));
        String pointUnitText = pointText.getPointUnitText();
        // The unit text takes its color, font style and weight from the main text font and only
        // its size from the unit text font, so the unit font's own color and weight are not read
        // here.
        long unitColor = k.b(pointText.getAppearance().getText().getFont().getColor());
        long unitSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getUnitText().getFont()
                .getSize_Y_1eIUA());
        int unitFontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
        s1.k unitFontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
        y_2 textStyleLocal = i2_2.a;
        // The base style read from i2_2.a is copied with the same fixed arguments for both texts.
        // The unit and value texts therefore differ only in the color, size, style and weight
        // passed explicitly.
        F_2 unitStyle = F_2.a((F_2) composerImpl2.k(textStyleLocal), 0L, 0L, null, null, 0L, 4, 0L, null, null, 16711679);
        i2_2.b(pointUnitText, unitModifier, unitColor, unitSize, new s1.i_2(unitFontStyle), unitFontWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, unitStyle, composer, 0, 0, 65472);
        // The gap between the two texts is the fixed value 8 passed through DpKt.getDp, not a
        // value taken from the appearance.
        r3_2.a(androidx.compose.foundation.layout.c_2.m(companion, Dp.getComposeDp_D9Ej5fM(DpKt.getDp(8))), composer);
        // The value text gets the same alignment line as the unit text, which keeps the two
        // aligned even when their font sizes differ.
        p_2 valueModifier = androidx.compose.foundation.layout.c_2.s(companion).then(new WithAlignmentLineElement(alignmentLine));
        String pointValueText = pointText.getPointText();
        long valueColor = k.b(pointText.getAppearance().getText().getFont().getColor());
        long valueSize = Sp.getComposeSp_XSAIIZE(pointText.getAppearance().getText().getFont().getSize_Y_1eIUA());
        int valueFontStyle = FontExtKt.getFontStyle(pointText.getAppearance().getText().getFont());
        s1.k valueFontWeight = FontExtKt.getFontWeight(pointText.getAppearance().getText().getFont());
        F_2 valueStyle = F_2.a((F_2) composerImpl2.k(textStyleLocal), 0L, 0L, null, null, 0L, 4, 0L, null, null, 16711679);
        // Only the value text passes a z1.k(6) argument, and its final mask is 64960 rather than
        // the unit text's 65472.
        i2_2.b(pointValueText, valueModifier, valueColor, valueSize, new s1.i_2(valueFontStyle), valueFontWeight, null, 0L, null,
                new z1.k(6), 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 64960);
        // Both texts and the gap are emitted before this closing call.
        composerImpl2.p(true);
        return xa.r_2.a;
    }
}

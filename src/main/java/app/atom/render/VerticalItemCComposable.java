/*
 * Renders one of two slots of a vertical item from its blueprint. classId 0 draws a full-width
 * image with the blueprint's margin. Any other classId builds a column node, whose modifier is
 * wrapped in c_2.p, and emits three padded texts into it. Before the texts, the column branch
 * passes the measure policy, locals, key hash and modifier to the node, and it ends with p(true).
 * When the changed-mask test fails, either branch calls O() on the composer and returns r_2.a.
 */
package app.atom.render;

import H0.p_2;

import g0.A_2;
import g0.z;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import u0.j0_2;

import xa.r_2;

public final class VerticalItemCComposable implements Ma.n_2 {
    public final VerticalItemCViewBlueprint $blueprint;
    public final int classId;

    public VerticalItemCComposable(VerticalItemCViewBlueprint verticalItemCViewBlueprint, int classId) {
        this.classId = classId;
        this.$blueprint = verticalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // classId 0 renders the image slot, any other value the text column
        switch (this.classId) {
            case 0:
                u0.l_2 composer = (u0.l_2) composerArg;
                // changed&11 equal to 2 with x() true skips drawing; for example, changed 10 gives
                // 2 (10&11=2) and defers to x(), while changed 1 gives 1 and draws.
                if ((((Number) changedArg).intValue() & 11) != 2 || !((u0.o_2) composer).x()) {
                    p_2 modifier = androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f);
                    AtomImageKt.AtomImage(modifier, this.$blueprint.getImage().getUri(), this.$blueprint.getImage().getContentDescription(), this.$blueprint.getImageAppearance(), this.$blueprint.getImageViewMargin(), false, null, composer, 70, 96);
                } else {
                    ((u0.o_2) composer).O();
                }
                return r_2.a;
            default:
                u0.l_2 composer2 = (u0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !((u0.o_2) composer2).x()) {
                    // Unlike the horizontal C item, this column modifier wraps the full-width one
                    // in c_2.p.
                    p_2 modifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f));
                    A_2 measurePolicy = z.a(g0.m_2.c, H0.b_2.k0, composer2, 0);
                    u0.o_2 composerImpl = (u0.o_2) composer2;
                    // Read before Y(), so the comparison with I() below sees the hash from the
                    // start of this body.
                    int compoundKeyHash = composerImpl.P;
                    j0_2 localMap = composerImpl.m();
                    p_2 materialized = H0.r_2.d(modifier, composer2);
                    f1.z constructor = f1.i_2.b;
                    // Creates the layout node on first composition, reuses it afterwards
                    composerImpl.Y();
                    if (composerImpl.O) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.i0();
                    }
                    u0.b_2.w(f1.i_2.e, measurePolicy, composer2);
                    u0.b_2.w(f1.i_2.d, localMap, composer2);
                    f1.h_2 setKeyHash = f1.i_2.f;
                    // X0.a_2.p runs only when O is set or I() differs from the saved hash.
                    if (composerImpl.O || !Na.m_2.a(composerImpl.I(), compoundKeyHash)) {
                        X0.a_2.p(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    u0.b_2.w(f1.i_2.c, materialized, composer2);
                    // Texts 1, 2 and 3 each get their own full-width modifier padded by the
                    // matching margin and are emitted in that order, after all node properties.
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getTextView1Margin()), this.$blueprint.getText1Appearance(), this.$blueprint.getText1(), composer2, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getTextView2Margin()), this.$blueprint.getText2Appearance(), this.$blueprint.getText2(), composer2, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getTextView3Margin()), this.$blueprint.getText3Appearance(), this.$blueprint.getText3(), composer2, 0, 0);
                    // The final composer call in this branch, placed after the third text.
                    composerImpl.p(true);
                } else {
                    ((u0.o_2) composer2).O();
                }
                return r_2.a;
        }
    }
}

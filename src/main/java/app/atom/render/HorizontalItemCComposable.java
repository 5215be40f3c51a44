/*
 * Renders one of two slots of a horizontal item card from a single blueprint: an instance built
 * with classId 0 draws a full-width image, and an instance with any other classId builds a
 * full-width column node that holds three text entries. Each branch first tests the changed mask.
 * If the test fails, it calls O() on the composer instead of rendering. The column branch passes
 * the measure policy, locals, key hash and modifier to the node before it emits the texts, and it
 * ends with p(true). Both branches return r_2.a.
 */
package app.atom.render;

import H0.p_2;

import g0.A_2;
import g0.z;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import u0.j0_2;

import xa.r_2;

/**
 * The blueprint and classId are fixed at construction, so one instance always serves the same
 * slot; the switch picks that slot again on every invoke.
 */
public final class HorizontalItemCComposable implements Ma.n_2 {
    public final HorizontalItemCViewBlueprint $blueprint;
    public final int classId;

    public HorizontalItemCComposable(HorizontalItemCViewBlueprint horizontalItemCViewBlueprint, int classId) {
        this.classId = classId;
        this.$blueprint = horizontalItemCViewBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // classId 0 renders the image slot, any other value the text column
        switch (this.classId) {
            case 0:
                u0.l_2 composer = (u0.l_2) composerArg;
                // The body runs unless changed masked with 11 is exactly 2 and x() on the composer
                // is true. For example, changed 2 or 6 gives 2 (6&11=2), so x() decides, while
                // changed 3 gives 3 and always renders.
                if ((((Number) changedArg).intValue() & 11) != 2 || !((u0.o_2) composer).x()) {
                    p_2 modifier = androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f);
                    // The uri and description come from the blueprint's image, so a null image on
                    // the blueprint throws here before AtomImage is reached; appearance and margin
                    // also come from the blueprint.
                    AtomImageKt.AtomImage(modifier, this.$blueprint.getImage().getUri(), this.$blueprint.getImage().getContentDescription(), this.$blueprint.getImageAppearance(), this.$blueprint.getImageViewMargin(), false, null, composer, 70, 96);
                } else {
                    ((u0.o_2) composer).O();
                }
                // Returns the same r_2.a whether the image was drawn or O() was called.
                return r_2.a;
            default:
                u0.l_2 composer2 = (u0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !((u0.o_2) composer2).x()) {
                    p_2 modifier = androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f);
                    // The measure policy is computed from g0.m_2.c and H0.b_2.k0 before Y() runs,
                    // so it is ready for the first w call on the node.
                    A_2 measurePolicy = z.a(g0.m_2.c, H0.b_2.k0, composer2, 0);
                    u0.o_2 composerImpl = (u0.o_2) composer2;
                    // Field P is read before any node work, so the later comparison against I()
                    // uses the hash taken at the start of this body.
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
                    // The hash is written when O is set or when I() differs from the saved hash,
                    // so a later pass with an unchanged hash skips X0.a_2.p.
                    if (composerImpl.O || !Na.m_2.a(composerImpl.I(), compoundKeyHash)) {
                        X0.a_2.p(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    u0.b_2.w(f1.i_2.c, materialized, composer2);
                    // Each text gets its own full-width modifier padded by its matching margin,
                    // and the texts are emitted in order 1, 2, 3 only after all node properties
                    // are set.
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getTextView1Margin()), this.$blueprint.getText1Appearance(), this.$blueprint.getText1(), composer2, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getTextView2Margin()), this.$blueprint.getText2Appearance(), this.$blueprint.getText2(), composer2, 0, 0);
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getTextView3Margin()), this.$blueprint.getText3Appearance(), this.$blueprint.getText3(), composer2, 0, 0);
                    // p(true) is the last composer call in this branch and comes after all three
                    // texts.
                    composerImpl.p(true);
                } else {
                    ((u0.o_2) composer2).O();
                }
                return r_2.a;
        }
    }
}

/*
 * Provides a three-argument body that shows the stored text in one of two ways, chosen by variant.
 * Variant 0 draws the text over a gradient background inside an AnimatedVisibility scope, and any
 * other value draws an EmptyItem inside an AtomContainer scope. The first argument must be a Z.l_2
 * for variant 0 and a g0.w_2 otherwise, or the cast throws.
 */
package app.ebook.reader;

import s0.i2_2;
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItemKt;

public final class EmptyItemContent implements Ma.o_2 {
    public final int variant;
    public final String text;

    public EmptyItemContent(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Z.l_2 animatedVisibilityScope = (Z.l_2) obj;
                u0.l_2 composer = (u0.l_2) obj2;
                ((Number) obj3).intValue();
                Na.m_2.e(animatedVisibilityScope, "$this$AnimatedVisibility");
                long j = O0.o_2.g;
                // The background uses two colors passed as a list to the gradient: one from
                // O0.o_2.b applied to O0.o_2.c and 0.5f, the other O0.o_2.l.
                H0.p_2 modifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), 189);
                O0.o_2[] colors = new O0.o_2[2];
                colors[0] = new O0.o_2(O0.o_2.b(O0.o_2.c, 0.5f));
                colors[1] = new O0.o_2(O0.o_2.l);
                H0.p_2 modifierLinearGradient = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.a(modifier, ma.n_2.k(ya.p_2.n(colors))), 64, 30);
                i2_2.b(this.text, modifierLinearGradient, j, 0L, null, null, null, 0L, null, new z1.k(3), 0L, 2, false, 2, 0, null, null, composer, 384, 3120, 120312);
                return xa.r_2.a;
            default:
                g0.w_2 atomContainerScope = (g0.w_2) obj;
                u0.l_2 composer2 = (u0.l_2) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Na.m_2.e(atomContainerScope, "$this$AtomContainer");
                u0.o_2 composerImpl;
                // When the flags masked by 81 equal 16 and x() returns true, only O() runs; 16 &
                // 81 and 18 & 81 both give 16, but 17 & 81 gives 17 and the item is drawn.
                if ((iIntValue2 & 81) == 16 && (composerImpl = (u0.o_2) composer2).x()) {
                    composerImpl.O();
                } else {
                    EmptyItemKt.EmptyItem(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.text, composer2, 6);
                }
                return xa.r_2.a;
        }
    }
}

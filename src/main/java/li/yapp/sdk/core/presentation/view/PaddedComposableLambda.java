/*
 * A single three-argument composable lambda that receives padding values, a composer and a change
 * mask. It passes a value built from the padding, together with the composer, to r3_2.a.
 */
package li.yapp.sdk.core.presentation.view;

import J6.r3_2;

import g0.W_2;

import Na.m_2;

import xa.r_2;

public final class PaddedComposableLambda implements Ma.o_2 {
    public static final PaddedComposableLambda INSTANCE = new PaddedComposableLambda();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        W_2 padding = (W_2) p1;
        u0.l_2 $composer = (u0.l_2) p2;
        int $changed = ((Number) p3).intValue();
        m_2.e(padding, "padding");
        // Draw unless nothing changed and the composer allows skipping.
        if (((($changed & 14) == 0 ? $changed | (((u0.o_2) $composer).g(padding) ? 4 : 2) : $changed) & 91) != 18
                || !((u0.o_2) $composer).x()) {
            r3_2.a(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, padding), $composer);
        } else {
            ((u0.o_2) $composer).O();
        }
        return r_2.a;
    }
}

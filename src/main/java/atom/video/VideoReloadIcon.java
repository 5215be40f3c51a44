/*
 * Singleton that draws the reload drawable at size 32, passing the loading-error string as its
 * second argument.
 */
package atom.video;

import J6.T3_2;
import J6.W3_2;

import li.yapp.sdk.AppResourceIds;

import s0.L0_2;

import xa.r_2;

public final class VideoReloadIcon implements Ma.n_2 {
    public static final VideoReloadIcon INSTANCE = new VideoReloadIcon();

    @Override // Ma.n_2
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.l_2 composer = (u0.l_2) composerArg;
        // With no receiver, the skip test masks with 11 and needs exactly 2: a changed value of 2
        // skips if x() is true, while 3 always draws.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            u0.o_2 composerImpl = (u0.o_2) composer;
            if (composerImpl.x()) {
                composerImpl.O();
                return r_2.a;
            }
        }
        L0_2.a(T3_2.a(AppResourceIds.drawable.ic_reload, composer, 0), W3_2.a(composer, AppResourceIds.string.atom_message_video_loading_error), androidx.compose.foundation.layout.c_2.j(H0.m_2.X, 32), O0.o_2.g, composer, 3464, 0);
        return r_2.a;
    }
}

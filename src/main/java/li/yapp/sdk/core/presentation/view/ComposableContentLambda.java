/*
 * A single stateless two-argument lambda that draws nothing; it only reads the composer and the
 * change mask it is given.
 */
package li.yapp.sdk.core.presentation.view;

import u0.l_2;
import u0.o_2;

import Ma.n_2;

import xa.r_2;

public final class ComposableContentLambda implements n_2 {
    public static final ComposableContentLambda INSTANCE = new ComposableContentLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 $composer = (l_2) p1;
        // Nothing changed: skip the group if the composer allows it.
        if ((((Number) p2).intValue() & 11) == 2) {
            o_2 composerImpl = (o_2) $composer;
            if (composerImpl.x()) {
                composerImpl.O();
            }
        }
        return r_2.a;
    }
}

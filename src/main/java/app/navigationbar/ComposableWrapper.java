/*
 * Forwards a three-argument composable call to content. It first adds bits to the changed value
 * based on the first argument, then either invokes content with a reduced bit set or calls O() on
 * the composer.
 */
package app.navigationbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapper implements Function3 {

    public final C0.f_2 content;

    public final int flags;

    public ComposableWrapper(C0.f_2 content, int i10) {
        this.content = content;
        this.flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Only when the bits in 14 are all empty does g(obj) choose 4 or 2; for example changed 0
        // with g returning false becomes 2.
        if ((changed & 14) == 0) {
            changed |= ((ComposerImpl) composer).g(obj) ? 4 : 2;
        }
        if ((changed & 91) != 18 || !((ComposerImpl) composer).x()) {
            // Passes the low group (changed & 14) plus bit 8 of flags shifted down by 3: flags 64
            // gives 8, so changed 4 becomes 12.
            this.content.invoke(obj, composer, Integer.valueOf((changed & 14) | ((this.flags >> 3) & 8)));
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a button's image for a preview at a given width, using a placeholder painter for the uri.
 * invoke builds a size modifier from the provider's F(width), gets the placeholder from
 * AtomButtonKt, and passes both, together with a cached state callback, to v4.l_2.c.
 */
package atom.video;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButtonKt;

import u0.Y_2;

public final class AtomButtonPreview implements Function2 {
    public final A1.c_2 widthPreviewProvider;
    public final Uri uri;
    public final int width;
    public final Y_2 state;

    public AtomButtonPreview(A1.c_2 widthPreviewProvider, Uri uri, int width, Y_2 state) {
        this.widthPreviewProvider = widthPreviewProvider;
        this.uri = uri;
        this.width = width;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.l_2 composer = (u0.l_2) composerArg;
        u0.o_2 skippingComposer;
        // The mask 0xb keeps bits 0, 1 and 3, and the result is 2 only when bit 1 alone is set. So
        // changed 2 can take the O() path and changed 3 always renders.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skippingComposer = (u0.o_2) composer).x()) {
            skippingComposer.O();
        } else {
            H0.p_2 sizeModifier = androidx.compose.foundation.layout.c_2.d(H0.m_2.X, widthPreviewProvider.F(width));
            S0.b_2 previewPlaceholder = AtomButtonKt._access$previewPlaceholder(uri, composer, 8);
            u0.o_2 composerImpl = (u0.o_2) composer;
            composerImpl.U(-75089785);
            Object cached = composerImpl.I();
            // The callback is built only when I() returns the u0.k.a marker, and it is stored with
            // f0. Later runs get the stored Zc.o_2 back from I() instead of making a new one
            // around state.
            if (cached == u0.k.a) {
                cached = new Zc.o_2(state, 3);
                composerImpl.f0(cached);
            }
            Function1 onState = (Function1) cached;
            composerImpl.p(false);
            v4.l_2.c(uri, sizeModifier, previewPlaceholder, null, onState, composerImpl, 100667448, 32496);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs a single non-suspending body that raises the document contents' alpha to 1.0 when
 * scrollState.a() returns false, using the DocumentBookContents accessors rather than the book
 * ones. create rebuilds the instance from the same scroll and alpha states plus a new
 * continuation.
 */
package app.ebook.reader;

import Ba.d_2;
import Da.j_2;
import I6.m0_2;
import Lb.w_2;
import Ma.n_2;
import c0.s_2;
import u0.W_2;
import xa.r_2;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class DocumentFadeInIfIncomplete extends j_2 implements n_2 {
    public final W_2 $alphaState;
    public final s_2 $scrollState;

    public DocumentFadeInIfIncomplete(s_2 scrollState, W_2 alphaState, d_2 continuation) {
        super(2, continuation);
        this.$scrollState = scrollState;
        this.$alphaState = alphaState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new DocumentFadeInIfIncomplete(this.$scrollState, this.$alphaState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DocumentFadeInIfIncomplete) create((w_2) obj, (d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a_2 coroutineSingletons = Ca.a_2.COROUTINE_SUSPENDED;
        m0_2.e(obj);
        // The write is skipped once alpha is already 1.0; an alpha of 0.3 with a() returning false
        // becomes 1.0.
        if (!this.$scrollState.a() && BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$59(this.$alphaState) < 1.0f) {
            BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$60(this.$alphaState, 1.0f);
        }
        return r_2.a;
    }
}

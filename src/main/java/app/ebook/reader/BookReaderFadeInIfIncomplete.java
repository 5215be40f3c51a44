/*
 * Runs a single non-suspending body that raises the book contents' alpha to 1.0 when
 * scrollState.a() returns false. create rebuilds the instance with the same two states and a new
 * continuation, and invoke runs that copy.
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

public final class BookReaderFadeInIfIncomplete extends j_2 implements n_2 {
    public final W_2 $alphaState;
    public final s_2 $scrollState;

    public BookReaderFadeInIfIncomplete(s_2 scrollState, W_2 alphaState, d_2 continuation) {
        super(2, continuation);
        this.$scrollState = scrollState;
        this.$alphaState = alphaState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new BookReaderFadeInIfIncomplete(this.$scrollState, this.$alphaState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookReaderFadeInIfIncomplete) create((w_2) obj, (d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a_2 coroutineSingletons = Ca.a_2.COROUTINE_SUSPENDED;
        m0_2.e(obj);
        // Alpha is written only when it is below 1.0: a value of 0.4 becomes 1.0, while a value of
        // 1.0 leaves the state untouched and skips the write.
        if (!this.$scrollState.a() && BookReaderContainerKt._access$BooksBookContents$lambda$24(this.$alphaState) < 1.0f) {
            BookReaderContainerKt._access$BooksBookContents$lambda$25(this.$alphaState, 1.0f);
        }
        return r_2.a;
    }
}

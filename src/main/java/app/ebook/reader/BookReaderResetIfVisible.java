/*
 * Runs a single non-suspending body that restores the book contents to full alpha and zero offset
 * when the animation state accessor returns true. It reads the S0_2 state and writes the W_2 and
 * Y_2 states only through the book reader container accessors. create copies the three states into
 * a new instance with the supplied continuation.
 */
package app.ebook.reader;

import Ba.d_2;
import Da.j_2;
import I6.m0_2;
import Lb.w_2;
import Ma.n_2;
import u0.S0_2;
import u0.W_2;
import u0.Y_2;
import xa.r_2;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderResetIfVisible extends j_2 implements n_2 {
    public final S0_2 $animationState;
    public final W_2 $alphaState;
    public final Y_2 $offsetState;

    public BookReaderResetIfVisible(S0_2 animationState, W_2 alphaState, Y_2 offsetState, d_2 continuation) {
        super(2, continuation);
        this.$animationState = animationState;
        this.$alphaState = alphaState;
        this.$offsetState = offsetState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new BookReaderResetIfVisible(this.$animationState, this.$alphaState, this.$offsetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookReaderResetIfVisible) create((w_2) obj, (d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a_2 coroutineSingletons = Ca.a_2.COROUTINE_SUSPENDED;
        m0_2.e(obj);
        // When the accessor returns false, both states keep their current values; otherwise alpha
        // becomes 1.0 and offset becomes 0L.
        if (BookReaderContainerKt._access$BooksBookContents$lambda$37(this.$animationState)) {
            BookReaderContainerKt._access$BooksBookContents$lambda$25(this.$alphaState, 1.0f);
            BookReaderContainerKt._access$BooksBookContents$lambda$28(this.$offsetState, 0L);
        }
        return r_2.a;
    }
}

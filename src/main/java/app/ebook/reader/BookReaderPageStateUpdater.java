/*
 * Runs a single non-suspending body that resets the page offset and alpha and then reports the
 * pager's current index as the new page state. The index is read from the pager state, the resets
 * go through the book reader container accessors, and the callback receives the result. create
 * rebuilds the instance with all four captured values and a fresh continuation.
 */
package app.ebook.reader;

import Ba.d_2;
import Da.j_2;
import I6.m0_2;
import Lb.w_2;
import Ma.n_2;
import u0.W_2;
import u0.Y_2;
import xa.r_2;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderPageStateUpdater extends j_2 implements n_2 {
    public final W_2 $alphaState;
    public final Ma.k $onPageChanged;
    public final Y_2 $pageOffsetState;
    public final l0.d_2 $pagerState;

    public BookReaderPageStateUpdater(l0.d_2 pagerState, Ma.k function1, Y_2 pageOffsetState, W_2 alphaState, d_2 continuation) {
        super(2, continuation);
        this.$pagerState = pagerState;
        this.$onPageChanged = function1;
        this.$pageOffsetState = pageOffsetState;
        this.$alphaState = alphaState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new BookReaderPageStateUpdater(this.$pagerState, this.$onPageChanged, this.$pageOffsetState, this.$alphaState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookReaderPageStateUpdater) create((w_2) obj, (d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a_2 coroutineSingletons = Ca.a_2.COROUTINE_SUSPENDED;
        m0_2.e(obj);
        // The index is read once, before the resets, and the same value fills all three
        // BookReaderPageState slots.
        int iFirstVisibleItemIndex = this.$pagerState.e();
        BookReaderContainerKt._access$BooksBookContents$lambda$28(this.$pageOffsetState, 0L);
        BookReaderContainerKt._access$BooksBookContents$lambda$25(this.$alphaState, 1.0f);
        // For index 5 this sends BookReaderPageState(5, 5, 5, MAIN_CONTENT), after the offset has
        // been set to 0L and the alpha to 1.0.
        this.$onPageChanged.invoke(new BookReaderPageState(iFirstVisibleItemIndex, iFirstVisibleItemIndex, iFirstVisibleItemIndex, BookReaderCaller.MAIN_CONTENT));
        return r_2.a;
    }
}

/*
 * Runs a single non-suspending body that calls the stored completion callback only when the book
 * reader container accessor for the held visible state returns true. create copies both captured
 * values into a new instance bound to the given continuation, and invoke chains create then
 * invokeSuspend, so every run works on a fresh instance.
 */
package app.ebook.reader;

import Ba.d_2;
import Da.j_2;
import I6.m0_2;
import Lb.w_2;
import Ma.n_2;
import u0.Y_2;
import xa.r_2;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderCompletionAction extends j_2 implements n_2 {
    public final Ma.a_2 $onComplete;
    public final Y_2 $visibleState;

    public BookReaderCompletionAction(Ma.a_2 function0, Y_2 visibleState, d_2 continuation) {
        super(2, continuation);
        this.$onComplete = function0;
        this.$visibleState = visibleState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new BookReaderCompletionAction(this.$onComplete, this.$visibleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookReaderCompletionAction) create((w_2) obj, (d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a_2 coroutineSingletons = Ca.a_2.COROUTINE_SUSPENDED;
        m0_2.e(obj);
        // A false result leaves the callback uncalled, and both paths return r_2.a.
        if (BookReaderContainerKt._access$BooksBookContents$lambda$39(this.$visibleState)) {
            this.$onComplete.invoke();
        }
        return r_2.a;
    }
}

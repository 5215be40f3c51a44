/*
 * Acts once on the reader's current UI state as a coroutine body. A Prepared state starts loading
 * through the view model, a Finished state calls the finish callback, and any other state does
 * nothing. invoke builds a fresh instance through create and runs its body straight away. The body
 * never suspends, so all work finishes inside that call.
 */
package app.ebook.reader;

import coroutines.Continuation;
import suspension.CoroutineSingletons;
import suspending.SuspendLambda;
import helpers.ResultKt;
import scope.CoroutineScope;
import functions.Function2;
import functions.Function0;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import runtime.MutableBoolState;
import base.Unit;

public final class BookReaderStateEffect extends SuspendLambda implements Function2 {
    public final BookReaderViewModel $viewModel;
    public final Function0 $onFinished;
    public final MutableBoolState $uiState;

    public BookReaderStateEffect(BookReaderViewModel bookReaderViewModel, Function0 function0, MutableBoolState mutableBoolState, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = bookReaderViewModel;
        this.$onFinished = function0;
        this.$uiState = mutableBoolState;
    }

    /**
     * The scope argument is ignored. The copy keeps the same view model, finish callback and UI
     * state and takes only the new continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableBoolState mutableBoolState = this.$uiState;
        return new BookReaderStateEffect(this.$viewModel, this.$onFinished, mutableBoolState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BookReaderStateEffect bookReaderStateEffect = (BookReaderStateEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bookReaderStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any state is read or any call is made.
        ResultKt.throwOnFailure(obj);
        MutableBoolState mutableBoolState = this.$uiState;
        // The state is read through the accessor each time. The second read happens only when the
        // first was not Prepared, so Prepared always wins.
        if (BookReaderScreenKt._access$BookReaderScreen$lambda$6$lambda$0(mutableBoolState) instanceof BookReaderViewModel.State.Prepared) {
            this.$viewModel.loadData();
        } else if (BookReaderScreenKt._access$BookReaderScreen$lambda$6$lambda$0(mutableBoolState) instanceof BookReaderViewModel.State.Finished) {
            this.$onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}

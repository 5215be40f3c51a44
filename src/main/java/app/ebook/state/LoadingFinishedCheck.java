/*
 * Suspend lambda of two arguments that reports whether a BookDataLoadingState has finished
 * loading. invoke calls create, which builds a fresh instance holding the state. It then runs
 * invokeSuspend with Unit, and every call works on its own copy of state.
 */
package app.ebook.state;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState;

public final class LoadingFinishedCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public LoadingFinishedCheck(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The arity 2 matches Function2, and the state argument is kept untyped until
        // invokeSuspend casts it.
        LoadingFinishedCheck loadingFinishedCheck = new LoadingFinishedCheck(2, continuation);
        loadingFinishedCheck.state = obj;
        return loadingFinishedCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingFinishedCheck) create((BookDataLoadingState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result rethrows here before the state is examined.
        ResultKt.throwOnFailure(obj);

        BookDataLoadingState bookDataLoadingState = (BookDataLoadingState) this.state;
        // Loaded or Error counts as finished and gives TRUE. Every other state, including null
        // since instanceof rejects null, gives FALSE.
        if ((bookDataLoadingState instanceof BookDataLoadingState.Loaded) || (bookDataLoadingState instanceof BookDataLoadingState.Error)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

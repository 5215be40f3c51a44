/*
 * Suspend lambda of two arguments that tests whether a BookDataLoadingState is final, with the
 * same logic as LoadingFinishedCheck. Each invoke goes through create to get a new instance
 * storing that state. It then calls invokeSuspend with Unit, so concurrent calls never share the
 * state field.
 */
package app.ebook.state;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState;

public final class LoadingFinishedCheckAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public LoadingFinishedCheckAlt(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The arity passed to super is 2 to match Function2.
        LoadingFinishedCheckAlt loadingFinishedCheckAlt = new LoadingFinishedCheckAlt(2, continuation);
        loadingFinishedCheckAlt.state = obj;
        return loadingFinishedCheckAlt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingFinishedCheckAlt) create((BookDataLoadingState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before any state check.
        ResultKt.throwOnFailure(obj);

        BookDataLoadingState bookDataLoadingState = (BookDataLoadingState) this.state;
        // Only Loaded and Error give TRUE; any other state, or a null one, gives FALSE.
        if ((bookDataLoadingState instanceof BookDataLoadingState.Loaded) || (bookDataLoadingState instanceof BookDataLoadingState.Error)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

package app.ebook.state;

import I6.m0_2;

import Ma.n_2;

import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState;

/**
 * Predicate that is true only for Loaded or Error states. Any other state, null included, gives
 * false.
 */
public final class LoadingFinishedCheck extends Da.j_2 implements n_2 {
    public Object state;

    public LoadingFinishedCheck(int i, Ba.d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Ba.d_2 create(Object obj, Ba.d_2 continuation) {
        // Each call builds a fresh instance with arity 2 holding the state, so instances are never
        // shared between calls.
        LoadingFinishedCheck loadingFinishedCheck = new LoadingFinishedCheck(2, continuation);
        loadingFinishedCheck.state = obj;
        return loadingFinishedCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails unless obj is a BookDataLoadingState or null.
        return ((LoadingFinishedCheck) create((BookDataLoadingState) obj, (Ba.d_2) obj2)).invokeSuspend(xa.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ca.a_2 coroutineSingletons = Ca.a_2.COROUTINE_SUSPENDED;
        m0_2.e(obj);

        BookDataLoadingState bookDataLoadingState = (BookDataLoadingState) this.state;
        if ((bookDataLoadingState instanceof BookDataLoadingState.Loaded) || (bookDataLoadingState instanceof BookDataLoadingState.Error)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

/*
 * Continuation for YLPrSearchHistoryLocalDataSource.deleteAll_IoAF18A. When resumed it records the
 * result, flags label, and calls deleteAll_IoAF18A, whose only argument is this continuation.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchHistoryLocalDeleteAllContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrSearchHistoryLocalDataSource source;

    public PrSearchHistoryLocalDeleteAllContinuation(final YLPrSearchHistoryLocalDataSource source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object o = this.source.deleteAll_IoAF18A(this);
        // The suspended marker is passed back unchanged, and any other result is wrapped in a new
        // xa.m_2.
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

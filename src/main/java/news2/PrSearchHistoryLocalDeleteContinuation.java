/*
 * Continuation for YLPrSearchHistoryLocalDataSource.delete_0E7RQCE. invokeSuspend saves the
 * incoming result, sets bit 31 of label, and calls delete_0E7RQCE on the final source field with
 * itself as the last argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchHistoryLocalDeleteContinuation extends c_2 {
    public YLPrSearchHistoryLocalDataSource cachedSource;
    public Object result;
    public int label;
    public final YLPrSearchHistoryLocalDataSource source;

    public PrSearchHistoryLocalDeleteContinuation(final YLPrSearchHistoryLocalDataSource source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Integer.MIN_VALUE makes label negative while keeping its low bits; for example, 0
        // becomes -2147483648.
        final Object o = this.source.delete_0E7RQCE(null, null, this);
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

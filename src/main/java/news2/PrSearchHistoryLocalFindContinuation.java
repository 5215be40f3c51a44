/*
 * Continuation for YLPrSearchHistoryLocalDataSource.find_gIAlu_s. On resume it records the result,
 * flags label, and calls find_gIAlu_s on the stored source, passing this object as the second
 * argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchHistoryLocalFindContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrSearchHistoryLocalDataSource source;

    public PrSearchHistoryLocalFindContinuation(final YLPrSearchHistoryLocalDataSource source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object o = this.source.find_gIAlu_s(null, this);
        // COROUTINE_SUSPENDED is returned unchanged so the caller stays suspended; any other value
        // is wrapped in xa.m_2.
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

/*
 * Continuation for YLPrDetailRemoteDataSource.fetchPrDetailLayout_0E7RQCE. When resumed it records
 * the result, sets bit 31 of label, and calls that method on the stored source, passing itself
 * last.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrDetailRemoteDataSource;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrDetailRemoteFetchContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrDetailRemoteDataSource source;

    public PrDetailRemoteFetchContinuation(final YLPrDetailRemoteDataSource source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Integer.MIN_VALUE keeps the low bits of label and makes it negative; for example, a
        // label of 1 becomes -2147483647.
        final Object o = this.source.fetchPrDetailLayout_0E7RQCE(null, null, this);
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

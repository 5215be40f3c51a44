/*
 * Continuation for YLPrDetailRemoteDataSource.dislike_0E7RQCE. On resume it saves the incoming
 * result, marks label, and calls dislike_0E7RQCE on the stored source with itself as the last
 * argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrDetailRemoteDataSource;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrDetailRemoteDislikeContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrDetailRemoteDataSource source;

    public PrDetailRemoteDislikeContinuation(final YLPrDetailRemoteDataSource source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object o = this.source.dislike_0E7RQCE(null, null, this);
        // COROUTINE_SUSPENDED is returned unchanged so the caller stays suspended; any other value
        // is wrapped in xa.m_2.
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

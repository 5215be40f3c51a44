/*
 * Continuation for YLPrDetailRemoteDataSource.like_0E7RQCE. invokeSuspend stores the result, flags
 * label, and calls like_0E7RQCE with this object as its final argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrDetailRemoteDataSource;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrDetailRemoteLikeContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrDetailRemoteDataSource source;

    public PrDetailRemoteLikeContinuation(final YLPrDetailRemoteDataSource source, final d_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object o = this.source.like_0E7RQCE(null, null, this);
        // A suspended marker goes back untouched; any completed value is returned inside a new
        // xa.m_2.
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

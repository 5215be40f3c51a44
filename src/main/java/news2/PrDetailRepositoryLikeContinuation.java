/*
 * Continuation for YLPrDetailRepository.like_0E7RQCE. invokeSuspend records the result, flags
 * label, and calls like_0E7RQCE on the stored repository, passing this object last.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrDetailRepository;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrDetailRepositoryLikeContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrDetailRepository repository;

    public PrDetailRepositoryLikeContinuation(final YLPrDetailRepository repository, final d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Because label gets bit 31 set, a label of 2 becomes -2147483646 before this call, with
        // its low bits kept.
        final Object o = this.repository.like_0E7RQCE(null, null, this);
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

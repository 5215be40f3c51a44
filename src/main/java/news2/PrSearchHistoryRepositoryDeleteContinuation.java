/*
 * Continuation for YLPrSearchHistoryRepository.delete_0E7RQCE. invokeSuspend saves the incoming
 * result, sets the high bit of label, and calls delete_0E7RQCE on the stored repository with
 * itself as the final argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchHistoryRepositoryDeleteContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrSearchHistoryRepository repository;

    public PrSearchHistoryRepositoryDeleteContinuation(final YLPrSearchHistoryRepository repository, final d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object o = this.repository.delete_0E7RQCE(null, null, this);
        // Only COROUTINE_SUSPENDED is returned unchanged, which keeps the caller suspended;
        // everything else is wrapped in xa.m_2.
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

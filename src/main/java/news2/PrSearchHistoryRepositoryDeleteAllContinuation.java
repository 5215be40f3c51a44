/*
 * Continuation for YLPrSearchHistoryRepository.deleteAll_IoAF18A. When resumed it stores the
 * result, flags label, and calls deleteAll_IoAF18A with this continuation as its only argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchHistoryRepositoryDeleteAllContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrSearchHistoryRepository repository;

    public PrSearchHistoryRepositoryDeleteAllContinuation(final YLPrSearchHistoryRepository repository, final d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object o = this.repository.deleteAll_IoAF18A(this);
        // The suspended marker goes back as is; any completed value is wrapped in a new xa.m_2.
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

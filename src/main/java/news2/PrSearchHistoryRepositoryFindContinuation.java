/*
 * Continuation for YLPrSearchHistoryRepository.find_gIAlu_s. On resume it records the result,
 * flags label, and calls find_gIAlu_s on the final repository field, with this object as the
 * second argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchHistoryRepositoryFindContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrSearchHistoryRepository repository;

    public PrSearchHistoryRepositoryFindContinuation(final YLPrSearchHistoryRepository repository, final d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Bit 31 is now set in label, so a label of 3 reads as -2147483645, with its low bits
        // unchanged.
        final Object o = this.repository.find_gIAlu_s(null, this);
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

/*
 * Continuation for YLPrDetailRepository.reloadData_0E7RQCE. On resume it saves the result, sets
 * bit 31 of label, and calls reloadData_0E7RQCE on the stored repository with itself as the final
 * argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrDetailRepository;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrDetailRepositoryReloadContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrDetailRepository repository;

    public PrDetailRepositoryReloadContinuation(final YLPrDetailRepository repository, final d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object o = this.repository.reloadData_0E7RQCE(null, null, this);
        // COROUTINE_SUSPENDED is returned as is to keep the caller suspended; a finished value is
        // wrapped in xa.m_2.
        if (o == a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return new xa.m_2(o);
    }
}

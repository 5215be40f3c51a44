/*
 * Continuation for YLPrSearchRepository.reloadData_gIAlu_s. When resumed it saves the result,
 * flags label, and calls reloadData_gIAlu_s on the stored repository, passing this object as the
 * second argument.
 */
package news2;

import li.yapp.sdk.features.news.data.YLPrSearchRepository;

import Ba.d_2;
import Ca.a_2;
import Da.c_2;

public final class PrSearchRepositoryReloadContinuation extends c_2 {
    public Object result;
    public int label;
    public final YLPrSearchRepository repository;

    public PrSearchRepositoryReloadContinuation(final YLPrSearchRepository repository, final d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        final Object reloaded = this.repository.reloadData_gIAlu_s(null, this);
        // The suspended marker is passed back unchanged; any other value in reloaded is wrapped in
        // xa.m_2 before it is returned.
        if (reloaded == a_2.COROUTINE_SUSPENDED) {
            return reloaded;
        }
        return new xa.m_2(reloaded);
    }
}

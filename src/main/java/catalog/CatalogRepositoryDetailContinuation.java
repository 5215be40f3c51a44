/*
 * Suspension state for CatalogRepository.fetchCatalogDetail_gIAlu_s. On resume it stores the
 * delivered value, flags label's sign bit and re-enters the repository method with itself.
 */
package catalog;

import li.yapp.sdk.features.catalog.data.CatalogRepository;

import xa.Result;
import Ba.Continuation;
import Ca.CoroutineSingletons;
import Da.ContinuationImpl;

public final class CatalogRepositoryDetailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogRepository repository;

    public CatalogRepositoryDetailContinuation(CatalogRepository catalogRepository, Continuation continuation) {
        super(continuation);
        this.repository = catalogRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchCatalogDetail_gIAlu_s = this.repository.fetchCatalogDetail_gIAlu_s(null, this);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too; any other value
        // is boxed in a Result before being returned.
        return fetchCatalogDetail_gIAlu_s == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchCatalogDetail_gIAlu_s : new Result(fetchCatalogDetail_gIAlu_s);
    }
}

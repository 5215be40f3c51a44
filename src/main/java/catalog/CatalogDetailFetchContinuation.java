/*
 * Suspension state for CatalogRemoteDataSource.fetchCatalogDetail. On resume it stores the
 * delivered value and calls fetchCatalogDetail again, passing itself as the continuation.
 */
package catalog;

import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;

import Ba.Continuation;
import Da.ContinuationImpl;

public final class CatalogDetailFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogRemoteDataSource dataSource;

    public CatalogDetailFetchContinuation(CatalogRemoteDataSource catalogRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = catalogRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, so the lower bits of label keep their previous value.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchCatalogDetail(null, this);
    }
}

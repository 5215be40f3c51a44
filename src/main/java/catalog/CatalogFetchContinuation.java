/*
 * Suspension state for CatalogRemoteDataSource.fetchCatalog. On resume it records the delivered
 * value and calls fetchCatalog again, passing itself as the continuation.
 */
package catalog;

import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;

import Ba.Continuation;
import Da.ContinuationImpl;

public final class CatalogFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CatalogRemoteDataSource dataSource;

    public CatalogFetchContinuation(CatalogRemoteDataSource catalogRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = catalogRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchCatalog(null, this);
    }
}

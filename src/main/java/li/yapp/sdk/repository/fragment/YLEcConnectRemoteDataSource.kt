/*
 * Wraps YLService for the four EC connect requests: appearance, product list, product detail and
 * query parameters. It takes URLs that are already built and returns the service's Single
 * unchanged.
 */
package li.yapp.sdk.repository.fragment

import android.util.Log
import io.reactivex.Single
import li.yapp.sdk.features.ecconnect.domain.entity.AppearanceResponse
import li.yapp.sdk.features.ecconnect.domain.entity.ProductListResponse
import li.yapp.sdk.features.ecconnect.domain.entity.ProductResponse
import li.yapp.sdk.features.ecconnect.domain.entity.QueryParamsResponse
import li.yapp.sdk.model.api.YLService

class YLEcConnectRemoteDataSource(private val service: YLService) {

    companion object {
        private val TAG = YLEcConnectRemoteDataSource::class.java.simpleName
    }

    fun requestAppearance(url: String): Single<AppearanceResponse> {
        return service.requestEcConnectAppearance(url)
    }

    fun requestProductList(url: String, queryMap: Map<String, String>): Single<ProductListResponse> {
        // Only the product list request takes a query map and logs, and its tag reads
        // requestProducts rather than the method name.
        Log.d(TAG, "[requestProducts] url=$url, queryMap=$queryMap")
        return service.requestEcConnectProductList(url, queryMap)
    }

    fun requestProductDetail(url: String): Single<ProductResponse> {
        return service.requestEcConnectProduct(url)
    }

    fun requestQueryParams(url: String): Single<QueryParamsResponse> {
        return service.requestEcConnectQueryParams(url)
    }

}

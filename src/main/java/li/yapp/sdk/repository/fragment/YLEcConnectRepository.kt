/*
 * Builds EC connect API URLs from a scheme, host, optional port and the tab id, then fetches them
 * through the remote data source. Scheme and host come from the given uri and fall back to the
 * application endpoint when the uri lacks them. Appearance and query-parameter responses are kept
 * in memory after their first success, so later calls on the same instance skip the request.
 * Product detail is never cached, and product search uses a URL supplied by the caller as is.
 */
package li.yapp.sdk.repository.fragment

import android.app.Application
import android.net.Uri
import android.util.Log
import io.reactivex.Single
import li.yapp.sdk.features.ecconnect.domain.entity.AppearanceResponse
import li.yapp.sdk.features.ecconnect.domain.entity.ProductListResponse
import li.yapp.sdk.features.ecconnect.domain.entity.ProductResponse
import li.yapp.sdk.features.ecconnect.domain.entity.QueryParamsResponse
import li.yapp.sdk.util.YLAPIUtil
import okhttp3.HttpUrl

class YLEcConnectRepository (application: Application,
                             uri: Uri,
                             val tabbarId: String,
                             private val remoteDataSource: YLEcConnectRemoteDataSource) {

    companion object {
        private val TAG = YLEcConnectRepository::class.java.simpleName
        /**
         * Path segment placed between the tab id and the product id in detail URLs.
         */
        const val REQUEST_PRODUCT_PATH = "product"
    }

    // metaのデフォルト値
    private val endpoint = YLAPIUtil.endpoint(application)
    /**
     * A uri without a scheme or host, such as a relative one, takes the endpoint's value instead.
     */
    private val scheme = uri.scheme ?: endpoint.scheme
    private val host = uri.host ?: endpoint.host
    /**
     * Uri reports -1 when no port is given; the builders then leave the port unset, so HttpUrl
     * uses the scheme's default port.
     */
    private val port = uri.port

    // データキャッシュ
    private var appearanceCache: AppearanceResponse? = null
    /**
     * Null means not fetched yet; only a successful response fills a cache.
     */
    private var queryParamsCache: QueryParamsResponse? = null

    // データの取得
    // ECconnect設定情報
    fun findAppearance(): Single<AppearanceResponse> {
        // A cached value is re-emitted through a new Single. Otherwise, with tabbarId "12", the
        // URL ends in /api/v1.1/tab/ecconnect/12/appearance. A failed request leaves the cache
        // null, so the next call retries.
        return appearanceCache?.let { appearance ->
            Single.create<AppearanceResponse> { emitter ->
                emitter.onSuccess(appearance)
            }
        } ?: HttpUrl.Builder()
            .scheme(scheme)
            .host(host)
            .addPathSegments("api/v1.1/tab/ecconnect")
            .addPathSegment(tabbarId)
            .addPathSegment("appearance")
            .apply { if (port != -1) { port(port) } }
            .build()
            .toString()
            .let { url ->
                remoteDataSource.requestAppearance(url).map { data ->
                    appearanceCache = data
                    data
                }
            }
    }

    // 商品詳細
    fun findProductDetail(id: String): Single<ProductResponse> {
        // With tabbarId "12" and id "abc", the path is /api/v1.1/tab/ecconnect/12/product/abc;
        // addPathSegment percent-encodes the id, so it stays one segment.
        return HttpUrl.Builder()
            .scheme(scheme)
            .host(host)
            .addPathSegments("api/v1.1/tab/ecconnect")
            .addPathSegment(tabbarId)
            .addPathSegment(REQUEST_PRODUCT_PATH)
            .addPathSegment(id)
            .apply { if (port != -1) { port(port) } }
            .build()
            .toString()
            .let { url ->
                remoteDataSource.requestProductDetail(url)
            }
    }

    // 商品検索
    fun searchProducts(url: String, queryMap: Map<String, String>): Single<ProductListResponse> {
        Log.d(TAG, "[searchProducts] url=$url, queryMap=$queryMap")
        // This call does not use scheme, host or port; the caller's URL is requested as given.
        return remoteDataSource.requestProductList(url, queryMap)
    }

    // 商品検索クエリパラメーター
    fun findQueryParams(): Single<QueryParamsResponse> {
        // Follows the same cache-or-fetch pattern as findAppearance, with its own cache and the
        // queryparams segment.
        return queryParamsCache?.let { queryParams ->
            Single.create<QueryParamsResponse> { emitter ->
                emitter.onSuccess(queryParams)
            }
        } ?: HttpUrl.Builder()
            .scheme(scheme)
            .host(host)
            .addPathSegments("api/v1.1/tab/ecconnect")
            .addPathSegment(tabbarId)
            .addPathSegment("queryparams")
            .apply { if (port != -1) { port(port) } }
            .build()
            .toString()
            .let { url ->
                remoteDataSource.requestQueryParams(url).map { data ->
                    queryParamsCache = data
                    data
                }
            }
    }

}

/*
 * Requests book preview SKU data from a URL through the API service and wraps it with
 * cacheableData. Nothing is caught here, so failures reach the caller.
 */
package li.yapp.sdk.features.ebook.data.datasource

import android.annotation.SuppressLint
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON

class BookPreviewRemoteDataSource(private val service: YLService) {
    @SuppressLint("CheckResult")
    suspend fun requestBookData(url: String): Cacheable<YLBookSkuJSON> = service.requestBookPreviewData(url).cacheableData()
}

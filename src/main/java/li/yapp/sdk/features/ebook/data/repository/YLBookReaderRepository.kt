/*
 * Fetches a book SKU JSON for an app id on the IO dispatcher and throws IllegalArgumentException
 * when the awaited result is null.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.model.api.YLService

class YLBookReaderRepository(private val service: YLService) {
    @SuppressLint("CheckResult")
    suspend fun requestBookSkuJSON(appId: String): YLBookSkuJSON = withContext(Dispatchers.IO) {
        service.requestBookPreviewData(appId).await() ?: throw IllegalArgumentException("Cant connect")
    }
}

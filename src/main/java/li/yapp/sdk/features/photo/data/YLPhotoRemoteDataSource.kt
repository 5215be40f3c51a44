/*
 * Calls YLService for photo contents and turns each response into a Cacheable of the photo JSON
 * through cacheableData. The main feed is requested by id, and a detail feed by id plus detailId.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON

internal class YLPhotoRemoteDataSource(private val service: YLService) {

    /**
     * メインのデータ取得
     */
    suspend fun requestContents(id: String): Cacheable<YLPhotoJSON> =
        service.requestPhotoContents(id = id)
            .cacheableData()

    /**
     * 詳細のデータ取得
     */
    suspend fun requestDetailContents(id: String, detailId: String): Cacheable<YLPhotoJSON> =
        service.requestPhotoDetailContents(id = id, detailId = detailId)
            .cacheableData()
}

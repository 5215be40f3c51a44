/*
 * Passes gallery and detail requests straight to the repository and returns its results unchanged:
 * each value comes wrapped in Cacheable, and nothing is mapped, retried or cached at this layer.
 */
package li.yapp.sdk.features.photo.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo

/**
 * Photo gallery and photo detail data; failures come back as a failed Result.
 */
internal class YLPhotoUseCase(private val repository: YLPhotoRepository) {

    suspend fun requestPhotoInfo(id: String): Result<Cacheable<YLPhotoInfo>> =
        repository.requestPhotoInfo(id)

    /**
     * A detail request names both the gallery id and the photo's detailId.
     */
    suspend fun requestPhotoDetailInfo(id: String, detailId: String): Result<Cacheable<YLPhotoDetailInfo>> =
        repository.requestDetailPhotoInfo(id, detailId)
}

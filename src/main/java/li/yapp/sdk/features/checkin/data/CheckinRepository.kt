package li.yapp.sdk.features.checkin.data

import li.yapp.sdk.features.checkin.data.api.mapper.CheckinMapper
import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData

/**
 * Check-in requests; a failed request comes back as a failed Result.
 */
class CheckinRepository(
    private val remoteDataSource: CheckinRemoteDataSource,
    private val mapper: CheckinMapper,
) {

    suspend fun checkin(id: String, latitude: String, longitude: String): Result<List<CheckinShopData>> =
        runCatching {
            mapper.mapToEntity(remoteDataSource.checkin(id, latitude, longitude))
        }
}

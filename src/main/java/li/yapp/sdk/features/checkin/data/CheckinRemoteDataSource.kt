package li.yapp.sdk.features.checkin.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.features.checkin.data.api.GPSCheckinJSON

/**
 * Asks the server which of the shop's check-in points lie near the given position.
 */
class CheckinRemoteDataSource(private val service: YLService) {

    suspend fun checkin(id: String, latitude: String, longitude: String): GPSCheckinJSON =
        service.checkin(id, latitude, longitude).successBodyOrThrow()
}

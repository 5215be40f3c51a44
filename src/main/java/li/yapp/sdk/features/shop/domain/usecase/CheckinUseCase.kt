/*
 * Sends a check-in for an id through the repository, passing the coordinates as decimal strings.
 */
package li.yapp.sdk.features.shop.domain.usecase

import li.yapp.sdk.features.checkin.data.CheckinRepository

class CheckinUseCase(private val repository: CheckinRepository) {

    suspend fun checkin(id: String, latitude: Double, longitude: Double) =
        repository.checkin(id, latitude.toString(), longitude.toString())
}

package li.yapp.sdk.core.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource

/**
 * Activation data of the app. Fetching replaces what the data source replays to its observers,
 * so every repository reading the activation data sees the response of the latest activation.
 */
class ActivationRepository @Inject constructor(
    private val activationRemoteDataSource: ActivationRemoteDataSource,
) {
    /** Fetches the activation data for the activation code the requests carry now. */
    suspend fun fetch(): Result<Unit> = activationRemoteDataSource.fetchNewData()
}

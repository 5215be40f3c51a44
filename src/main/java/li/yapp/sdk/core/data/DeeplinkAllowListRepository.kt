/*
 * Reads the deeplink allow-list settings from the activation data flow. Each call takes one
 * snapshot with first(), so it sees the current value rather than staying subscribed.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource

class DeeplinkAllowListRepository(
    activationRemoteDataSource: ActivationRemoteDataSource,
) {

    // Allow-list section of the activation data, created on first use
    private val settings by lazy {
        activationRemoteDataSource.data.map { it.get().deeplinkAllowList }
    }

    suspend fun deepLinkAllowUrlList(): List<String> =
        settings.first().list

    /**
     * Any nonzero flag counts as enabled; for example, 2 is treated the same as 1.
     */
    suspend fun isDeepLinkAllowListEnabled(): Boolean =
        settings.first().enabled != 0

    companion object

}

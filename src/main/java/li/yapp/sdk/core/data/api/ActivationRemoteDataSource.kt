/*
 * Keeps the latest activation response from the API in a shared flow that replays it to every new
 * collector. Calling observe with nothing cached and no fetch running launches fetchNewData in the
 * application scope on the default dispatcher. fetchNewData can also be called directly to
 * refresh, and every active collector then receives the new value.
 */
package li.yapp.sdk.core.data.api

import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.DefaultDispatcher

class ActivationRemoteDataSource @Inject constructor(
    private val apiService: Provider<YLService>,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Set only while fetchNewData runs, so that observe does not start a second fetch while one is
     * in flight.
     */
    var fetching = false

    private val dataFlow = MutableSharedFlow<Cacheable<ActivationJSON>>(
        replay = 1
    )

    suspend fun fetchNewData(): Result<Unit> {
        fetching = true
        return runCatching {
            // A failure in the service call is returned as a failed Result and nothing is emitted,
            // so collectors keep the previous value, or keep waiting if there is none.
            dataFlow.emit(apiService.get().activation().cacheableData())
        }.also {
            // Runs after both success and failure, so the flag is cleared either way.
            fetching = false
        }
    }

    /** The activation data, fetched on first collection as [observe] does. */
    val data: Flow<Cacheable<ActivationJSON>>
        get() = observe()

    fun observe(): Flow<Cacheable<ActivationJSON>> {
        if (dataFlow.replayCache.isEmpty() && fetching.not()) {
            coroutineScope.launch(defaultDispatcher) { fetchNewData() }
        }

        return dataFlow.asSharedFlow()
    }
}

/*
 * Caches the main layout response in a replaying shared flow and starts a background fetch the
 * first time it is observed with nothing cached. Unlike the activation source, fetchNewData also
 * returns the fetched value, so a caller can refresh and use the result directly. Collectors of
 * observe receive the same emission.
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
import li.yapp.sdk.core.data.api.response.LayoutJSON
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.DefaultDispatcher

class LayoutRemoteDataSource @Inject constructor(
    private val apiService: Provider<YLService>,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
)  {
    var fetching = false

    private val dataFlow = MutableSharedFlow<Cacheable<LayoutJSON>>(
        replay = 1
    )

    suspend fun fetchNewData(): Result<Cacheable<LayoutJSON>> {
        fetching = true
        return runCatching {
            // The value is emitted before it is returned, so observers already hold it when the
            // caller gets the Result.
            apiService.get().requestMainLayout().cacheableData().also { dataFlow.emit(it) }
        }.also {
            fetching = false
        }
    }

    fun observe(): Flow<Cacheable<LayoutJSON>> {
        if (dataFlow.replayCache.isEmpty() && fetching.not()) {
            coroutineScope.launch(defaultDispatcher) { fetchNewData() }
        }

        return dataFlow.asSharedFlow()
    }
}

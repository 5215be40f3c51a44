/*
 * Fetches layout data from the remote source and records each outcome in a state flow. Observers
 * read that flow through latestFetchedDataState, which holds Initial until the first fetch
 * completes.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.domain.entity.FetchedDataState

class LayoutSettingsRepository(
    private val remoteDataSource: LayoutRemoteDataSource,
) {

    private val mutableState: MutableStateFlow<FetchedDataState> =
        MutableStateFlow(FetchedDataState.Initial)

    suspend fun fetchNewData(): Result<Unit> {
        val result = remoteDataSource.fetchNewData()

        // A response served from cache is reported as Cached and a network response as Fresh, so
        // observers can tell the two apart.
        result.onSuccess { fetchedData ->
            if (fetchedData.isCache) {
                mutableState.emit(FetchedDataState.Cached)
            } else {
                mutableState.emit(FetchedDataState.Fresh)
            }
        }

        result.onFailure { failure ->
            mutableState.emit(FetchedDataState.Error(failure))
        }

        // Callers get only success or the failure; the fetched data itself is dropped here.
        return result.map { }
    }

    /**
     * Exposed as a read-only Flow so that only fetchNewData can change the state.
     */
    val latestFetchedDataState: Flow<FetchedDataState> = mutableState
}

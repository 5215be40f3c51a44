package li.yapp.sdk.core.domain.entity

/**
 * Where the latest data came from: nothing yet, the cache, the network, or an error.
 */
sealed class FetchedDataState {
    data object Initial : FetchedDataState()
    data object Cached : FetchedDataState()
    data object Fresh : FetchedDataState()
    data class Error(val throwable: Throwable) : FetchedDataState()
}

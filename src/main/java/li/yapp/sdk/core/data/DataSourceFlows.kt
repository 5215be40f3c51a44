package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.data.api.response.LayoutJSON
import li.yapp.sdk.core.domain.util.Cacheable

/**
 * The layout data shared in [coroutineScope]: the data source is observed while anyone collects,
 * and the latest layout is replayed to a new collector.
 */
fun LayoutRemoteDataSource.getLayoutJsonSource(coroutineScope: CoroutineScope): Flow<Cacheable<LayoutJSON>> =
    observe().shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

/** The activation data; the first read starts the fetch when nothing has been fetched yet. */
val ActivationRemoteDataSource.data: Flow<Cacheable<ActivationJSON>>
    get() = observe()

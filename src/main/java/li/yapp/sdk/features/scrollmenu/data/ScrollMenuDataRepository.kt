/*
 * Fetches the menu JSON through the remote data source and maps each payload with the mapper; any
 * exception becomes Result.failure.
 */
package li.yapp.sdk.features.scrollmenu.data

import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

/**
 * Gives a scroll menu as [ScrollMenuData]; a failed request becomes a failed Result.
 */
class ScrollMenuDataRepository(
    private val remoteDataSource: ScrollMenuRemoteDataSource,
    val mapper: ScrollMenuDataMapper,
) {

    suspend fun getScrollMenuData(url: String): Result<Cacheable<ScrollMenuData>> =
        try {
            // The mapper runs inside this try, so an exception while mapping also becomes a failed
            // Result.
            Result.success(remoteDataSource.requestScrollMenu(url).map { mapper.mapToEntity(it) })
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine still stops; the Exception branch below would
            // otherwise turn a cancel into a failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}

package li.yapp.sdk.features.atom.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock

/**
 * A member's points and code are never shown from the cache: a card loaded from the cache is
 * given as [PointCardBlock.Data.None], still marked as cached (with the load error) so the screen
 * can warn. Fresh data and failures pass unchanged.
 */
fun disablePointCardDataIfCacheFlow(
    flow: Flow<Result<Cacheable<PointCardBlock.Data>>>,
): Flow<Result<Cacheable<PointCardBlock.Data>>> = flow.map { result ->
    result.map { cacheable ->
        if (cacheable.isCache) {
            Cacheable.cacheValueOf(PointCardBlock.Data.None, cacheable.exception)
        } else {
            cacheable
        }
    }
}

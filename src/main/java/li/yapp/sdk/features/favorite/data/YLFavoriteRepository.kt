package li.yapp.sdk.features.favorite.data

import android.app.Activity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

/**
 * Favourite requests; a failed request comes back as a failed Result.
 */
class YLFavoriteRepository(
    private val remoteDataSource: YLFavoriteRemoteDataSource,
) {
    companion object {
        private const val TAG = "YLFavoriteRepository"
    }

    suspend fun getFavoriteIds(): Result<Cacheable<Set<String>>> =
        runCatching { remoteDataSource.requestFavoriteIds() }

    suspend fun addFavorite(favoriteId: String): Result<Unit> =
        runCatching { remoteDataSource.addFavorite(favoriteId) }

    suspend fun deleteFavorite(favoriteId: String): Result<Unit> =
        runCatching { remoteDataSource.deleteFavorite(favoriteId) }

    suspend fun getFavoriteLayout(url: String): Result<Cacheable<YLFavoriteJSON>> =
        runCatching { remoteDataSource.requestFavoriteLayout(url) }

    /**
     * Removes [favoriteId] when it is a favourite and adds it otherwise; the result is the new
     * state (true when it was added).
     */
    suspend fun toggle(activity: Activity, favoriteId: String): Result<Boolean> {
        LogInstrumentation.d(TAG, "[toggle] activity=${activity.javaClass.simpleName}, favoriteId=$favoriteId")
        return getFavoriteIds().mapCatching { ids ->
            if (ids.get().contains(favoriteId)) {
                deleteFavorite(favoriteId).getOrThrow()
                false
            } else {
                addFavorite(favoriteId).getOrThrow()
                true
            }
        }
    }
}

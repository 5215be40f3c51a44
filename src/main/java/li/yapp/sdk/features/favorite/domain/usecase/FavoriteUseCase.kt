/*
 * Wraps YLFavoriteRepository for the screens. The feed and the add and remove calls pass straight
 * through, while the id lookups unwrap the cached set, so callers get a plain Set or Boolean
 * inside a Result.
 */
package li.yapp.sdk.features.favorite.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

class FavoriteUseCase(private val repository: YLFavoriteRepository) {

    suspend fun getFavoriteLayout(url: String): Result<Cacheable<YLFavoriteJSON>> =
        repository.getFavoriteLayout(url)

    suspend fun getFavoriteIds(): Result<Set<String>> =
        repository.getFavoriteIds().map { it.get() }

    /**
     * Each call fetches the whole id set again, and a failed request stays a failed Result rather
     * than becoming false.
     */
    suspend fun isFavorite(favoriteId: String): Result<Boolean> =
        repository.getFavoriteIds().map { it.get().contains(favoriteId) }

    /**
     * Sets the favourite state of [favoriteId] to [favorite].
     */
    suspend fun setFavorite(favoriteId: String, favorite: Boolean): Result<Unit> =
        if (favorite) repository.addFavorite(favoriteId) else repository.deleteFavorite(favoriteId)
}

package li.yapp.sdk.features.favorite.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.extension.successBodyOrThrow
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON

/**
 * The member's favourites on the server: the list of favourite ids, adding and removing one, and
 * the favourites screen's feed.
 */
class YLFavoriteRemoteDataSource(
    private val service: YLService,
    private val gson: Gson,
) {

    suspend fun addFavorite(favoriteId: String) {
        service.postFavorite(favoriteId).successBodyOrThrow()
    }

    suspend fun deleteFavorite(favoriteId: String) {
        service.deleteFavorite(favoriteId).successBodyOrThrow()
    }

    /**
     * The server answers with an object keyed by favourite id; only ids whose value is true
     * count as favourites.
     */
    suspend fun requestFavoriteIds(): Cacheable<Set<String>> {
        val type = object : TypeToken<Map<String, Boolean>>() {}.type
        return service.requestFavoriteList().cacheableData().map { body ->
            val favorites: Map<String, Boolean> = gson.fromJson(body.charStream(), type) ?: emptyMap()
            favorites.filterValues { it }.keys
        }
    }

    suspend fun requestFavoriteLayout(url: String): Cacheable<YLFavoriteJSON> =
        service.requestFavoriteLayout(url).cacheableData()
}

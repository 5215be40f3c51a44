/*
 * Forwards favorite add, delete and list calls to YLService. Results come wrapped in a Retrofit
 * Response, so callers see the HTTP status and must check for success themselves.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Single
import li.yapp.sdk.model.api.YLService
import retrofit2.Response

class YLFavoriteRemoteDataSource(private val service: YLService) {
    /**
     * お気に入りデータを送信します
     */
    fun addFavorite(favoriteId: String): Single<Response<String>> {
        return service.postFavorite(favoriteId)
    }

    /**
     * お気に入りデータを削除します
     */
    fun deleteFavorite(favoriteId: String): Single<Response<String>> {
        return service.deleteFavorite(favoriteId)
    }

    /**
     * 全てのお気に入りデータを取得します
     */
    fun requestFavoriteList(): Single<Response<Map<String, Boolean>>> {
        // The list arrives as a map from string keys to Boolean values, as returned by the
        // service.
        return service.requestFavoriteList()
    }
}

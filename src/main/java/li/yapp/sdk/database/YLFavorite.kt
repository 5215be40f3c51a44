package li.yapp.sdk.database

import android.content.Context
import android.util.Log
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource
import li.yapp.sdk.repository.fragment.YLFavoriteRepository
import li.yapp.sdk.rx.request.RequestCacheObservable

/**
 * One entry's favourite state on this device, the older handle used by the favourites list and
 * the coupon model. [has] reads the local store; [save] and [delete] change it, and tell the
 * server too when they are given a request observable (a user's action rather than a copy of the
 * server's own list).
 */
class YLFavorite private constructor(
    private val repository: YLFavoriteRepository,
    val id: String
) {
    fun has(): Boolean = repository.isFavorite(id).blockingGet()

    fun save(observable: RequestCacheObservable?) {
        repository.addFavorite(id, observable != null)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.w(TAG, "[save] id=$id", it) })
    }

    fun delete(observable: RequestCacheObservable?) {
        repository.deleteFavorite(id, observable != null)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.w(TAG, "[delete] id=$id", it) })
    }

    companion object {
        private val TAG = YLFavorite::class.java.simpleName

        fun getInstance(context: Context, id: String): YLFavorite {
            val appContext = context.applicationContext
            val repository = YLFavoriteRepository(
                YLFavoriteRemoteDataSource(YLRetrofitModule.provideYLService(appContext)),
                YLFavoriteLocalDataSource(OrmaDatabase.builder(appContext).build())
            )
            return YLFavorite(repository, id)
        }
    }
}

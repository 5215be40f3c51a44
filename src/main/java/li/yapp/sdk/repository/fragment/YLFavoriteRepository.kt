/*
 * Keeps a local favorites store in step with a remote favorites service, each operation returned
 * as an RxJava Completable or Single. Adds and deletes write locally first and only then, when
 * syncRemote is true, call the remote service on a new thread. changeOverFavorite zips both full
 * lists and rewrites the local store to match the remote ids, calling addFavorite and
 * deleteFavorite with syncRemote false so nothing is sent back.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.model.database.YLFavorite
import li.yapp.sdk.util.YLISO8601Date
import retrofit2.Response

/**
 *  お気に入り記事登録・解除・状態保持.
 *
 *  @property remoteDataSource お気に入り記事登録・解除・状態を保持するリモートデータサービスの処理を行う[YLFavoriteRemoteDataSource]
 *  @property localDataSource お気に入り記事登録・解除・状態のローカルデータ保存を行う[YLFavoriteLocalDataSource]
 *
 *  @constructor お気に入り記事登録・解除・状態保持のコンストラクタ
 */
class YLFavoriteRepository(
        private val remoteDataSource: YLFavoriteRemoteDataSource,
        private val localDataSource: YLFavoriteLocalDataSource
) {

    /**
     * TAG
     */
    companion object {
        private val TAG = YLFavoriteRepository::class.java.simpleName
    }

    /**
     * お気に入り記事追加.
     *
     * @param favoriteId     追加した記事のID
     * @param syncRemote  変化をリモートに同期するかどうか
     *
     * @return  作成処理の[Completable]
     */
    fun addFavorite(
            favoriteId: String,
            syncRemote: Boolean = true
    ): Completable {
        // The remote step is subscribed only after the local update completes, so a local failure
        // skips the remote call, and a remote failure leaves the local write in place.
        return localDataSource
                .update(favoriteId, YLISO8601Date.currentString())
                .andThen(CompletableSource { next ->
                    if (syncRemote) {
                        remoteDataSource.addFavorite(favoriteId).subscribeOn(Schedulers.newThread())
                                .observeOn(Schedulers.newThread()).subscribe({ response ->
                                    if (response.isSuccessful) {
                                        next.onComplete()
                                    } else {
                                        next.onError(Exception(response.message()))
                                    }
                                }) { error ->
                                    next.onError(error)
                                }
                    } else {
                        next.onComplete()
                    }
                })
    }

    /**
     * お気に入り記事取り消し.
     *
     * @param favoriteId 取り消しした記事のID
     *
     * @return  削除処理の[Completable]
     */
    fun deleteFavorite(
            favoriteId: String,
            syncRemote: Boolean = true
    ): Completable {
        return localDataSource
                .delete(favoriteId)
                .flatMapCompletable {
                    Completable.create {
                        if (syncRemote) {
                            remoteDataSource.deleteFavorite(favoriteId).subscribeOn(Schedulers.newThread())
                                    .observeOn(Schedulers.newThread()).subscribe({ response ->
                                        if (response.isSuccessful) {
                                            it.onComplete()
                                        } else {
                                            it.onError(Exception(response.message()))
                                        }
                                    }) { error ->
                                        it.onError(error)
                                    }
                        } else {
                            it.onComplete()
                        }
                    }
                }
    }

    /**
     * お気に入り記事一覧の取得.
     *
     * @return  お気に入りに含まれる[YLFavorite]の一覧
     */
    fun getFavoriteAll(): Single<List<YLFavorite>> {
        return localDataSource.selectAll()
    }

    /**
     * Returns the raw Retrofit Response, so callers must check isSuccessful themselves, as
     * changeOverFavorite does.
     */
    fun getRemoteFavoriteAll(): Single<Response<Map<String, Boolean>>> {
        return remoteDataSource.requestFavoriteList()
    }

    /**
     * 指定記事のお気に入り状態の取得.
     *
     * @param favoriteId     お気に入りの状態を取得する記事のID
     *
     * @return  指定されたIDをレコードIDに持つ[YLFavorite]の有無
     */
    fun isFavorite(favoriteId: String): Single<Boolean> {
        return localDataSource.exists(favoriteId)
    }

    /**
     * お気に入り一覧をリモートと同期.
     *
     *
     * @return  同期処理の結果を表す[Completable]
     */
    fun changeOverFavorite(): Completable {
        return Single.zip(
                getRemoteFavoriteAll(),
                getFavoriteAll(),
                BiFunction<Response<Map<String, Boolean>>, List<YLFavorite>, Unit> { remoteMap, localList ->
                    val remoteIdSet = mutableSetOf<String>()
                    // Only the map's keys are used as ids, and the Boolean values are ignored; a
                    // successful response with a null body leaves the set empty, so every local
                    // favorite is deleted below.
                    if (remoteMap.isSuccessful) {
                        remoteMap.body()?.keys?.let {
                            remoteIdSet.addAll(it)
                        }
                    } else {
                        // Throwing inside the zip function fails the whole Completable before any
                        // local change is made.
                        throw Throwable(remoteMap.errorBody()?.string())
                    }
                    val localIdSet = mutableSetOf<String>()
                    localList.forEach {
                        // Local rows with a null entryId are skipped, so the sync never deletes
                        // them.
                        it.entryId?.let {
                            localIdSet.add(it)
                        }
                    }
                    val addIdSet = mutableSetOf<String>()
                    // remove both tests for and drops shared ids, leaving only local-only ids in
                    // localIdSet; for example, remote {a, b} and local {b, c} give addIdSet {a}
                    // and localIdSet {c}.
                    remoteIdSet.forEach {
                        if (!localIdSet.remove(it)) addIdSet.add(it)
                    }
                    // Deletions run before additions, and each one blocks the zip's thread; a
                    // failure stops the loop and fails the sync, keeping changes already made.
                    localIdSet.forEach {
                        deleteFavorite(it, false).blockingAwait()
                    }
                    addIdSet.forEach {
                        addFavorite(it, false).blockingAwait()
                    }
                }).toCompletable()
    }

}

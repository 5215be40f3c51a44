/*
 * Keeps favorites in Orma, keyed by entryId and carrying an updatedAt string. exists builds on
 * select by collecting the matching rows into a list and mapping it through
 * YLFavoriteExistsMapper. update builds on exists to choose between updating and inserting, all
 * within one transaction.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.database.YLFavorite

class YLFavoriteLocalDataSource(private val orma: OrmaDatabase) {
    private val relation get() = orma.relationOfYLFavorite()

    /**
     * お気に入りに登録されているデータの件数を取得します
     */
    fun count(): Single<Long> {
        // Counts only rows whose entryId is not null, whereas selectAll returns every row.
        return relation.selector()
            .entryIdIsNotNull()
            .executeAsObservable()
            .count()
    }

    /**
     * 指定された idに関わるお気に入りデータの有無を返します
     */
    fun exists(favoriteId: String): Single<Boolean> {
        return select(favoriteId)
            .toList()
            .map(YLFavoriteExistsMapper)
    }

    /**
     * 全てのお気に入りデータを取得します
     */
    fun selectAll(): Single<List<YLFavorite>> {
        // The query runs at subscription, on the subscribing thread.
        return Single.create(object : SingleOnSubscribe<List<YLFavorite>> {
            override fun subscribe(emitter: SingleEmitter<List<YLFavorite>>) {
                val entries = relation.selector().toList()

                emitter.onSuccess(entries)
            }
        })
    }

    /**
     * 指定されたお気に入りデータを削除します
     */
    fun delete(favoriteId: String): Single<Int> {
        // Emits the number of rows deleted, which is 0 when no row has that entryId.
        return relation.deleter()
            .entryIdEq(favoriteId)
            .executeAsSingle()
    }

    /**
     * 指定されたお気に入りデータを更新または挿入します
     */
    fun update(favoriteId: String, updatedAt: String): Completable {
        return orma.transactionAsCompletable {
            // blockingGet waits for the existence check inside the transaction, so the check and
            // the write happen together and a second call for the same id updates instead of
            // inserting.
            if (exists(favoriteId).blockingGet()) {
                relation.updater()
                    .entryIdEq(favoriteId)
                    .entryId(favoriteId)
                    .updatedAt(updatedAt)
                    .execute()
            } else {
                relation.inserter()
                    .execute(YLFavorite(favoriteId, updatedAt))
            }
        }
    }

    /**
     * Emits each row with this entryId and completes empty when there is none.
     */
    fun select(favoriteId: String): Observable<YLFavorite> {
        return relation.selector()
            .entryIdEq(favoriteId)
            .executeAsObservable()
    }
}

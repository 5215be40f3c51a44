/*
 * Stores EC connect search keywords in Orma. findAll returns rows newest first, save upserts a
 * keyword with the current time and then trims the table, and deleteAll empties it inside a
 * transaction.
 */
package li.yapp.sdk.repository.fragment

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.database.YLEcConnectSearchHistory

class YLEcConnectSearchLocalDataSource(private val orma: OrmaDatabase) {

    companion object {
        private val TAG = YLEcConnectSearchLocalDataSource::class.java.simpleName
    }

    private val relation get() = orma.relationOfYLEcConnectSearchHistory()

    fun findAll(): Single<List<YLEcConnectSearchHistory>> {
        // The emptiness check runs on the calling thread when findAll is called; only the
        // non-empty query moves to the io scheduler.
        return if (relation.isEmpty()) {
            Single.create(YLEcConnectSearchEmptyOnSubscribe)
        } else {
            relation.selector().orderByUpdatedAtDesc().executeAsObservable()
                .toList()
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Fire-and-forget: the method subscribes itself on io and returns nothing, so callers can
     * neither wait for the write nor see its errors.
     */
    fun save(keyword: String) {
        orma.transactionAsCompletable {
            // An existing keyword only gets its updatedAt refreshed, so each keyword has one row.
            if (!relation.selector().keywordEq(keyword).isEmpty) {
                val id = relation.selector().keywordEq(keyword).first().id
                relation.updater().idEq(id).keywordEq(keyword)
                    .updatedAt(System.currentTimeMillis())
                    .execute()
            } else {
                relation.inserter().execute(YLEcConnectSearchHistory(keyword, System.currentTimeMillis()))
            }

            // 3件残して後は削除する
            while (relation.selector().toList().size > 3) {
                val id = relation.selector().orderByUpdatedAtAsc().first().id
                relation.deleter().idEq(id).execute()
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * No scheduler is set here, so the subscriber decides which thread runs the delete.
     */
    fun deleteAll(): Completable {
        return orma.transactionAsCompletable {
            relation.deleter().execute()
        }
    }
}

/*
 * Keeps a local log of notification entries in a SQLite "notifications" table, opened through
 * YLNotificationLog, and keeps read-state timestamps in YLDefaultManager, exposing each operation
 * as an RxJava Single. Two private SingleOnSubscribe readers load the table: GetEntryMap keys
 * parsed entries by row id, and GetAllLocalNotificationHistory maps entry ids to row ids. The
 * removal methods chain a reader through flatMap into removeLocalNotificationHistory, which
 * deletes by row id, while getMergedEntryList maps a reader's output into a combined, date-sorted
 * list. Work starts only on subscription, and each subscription opens and closes its own database
 * handle through use.
 */
package li.yapp.sdk.repository.fragment

import android.app.Application
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.database.YLNotificationLog
import li.yapp.sdk.model.gson.fragmented.YLNotificationJSON
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLISO8601Date
import java.util.Calendar
import java.util.Date

class YLNotificationLocalDataSource(
    private val application: Application,
    private val defaultManager: YLDefaultManager
) {

    companion object {
        private val logTag = YLNotificationLocalDataSource::class.java.simpleName

        /**
         * The same value namespaces the read timestamps in YLDefaultManager and is the category
         * term that removeNotificationLogOfPush matches.
         */
        private const val pushType = "push"
    }

    // 180日以前は期限切れとみなす
    private fun isExpired(date: Date): Boolean {
        // The cutoff is the current moment minus 180 days, keeping the time of day; a date 200
        // days old falls before it and counts as expired, while one 179 days old does not.
        val baseDate = Calendar.getInstance().apply {
            time = date
        }
        return baseDate.before(Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -180)
        })
    }

    /**
     * Rows are deleted one statement per id; an empty set, or a null database, deletes nothing and
     * still emits true.
     */
    private fun removeLocalNotificationHistory(removeIdSet: Set<String>): Single<Boolean> {
        return Single.create {
            try {
                val db = YLNotificationLog(application).readableDatabase
                db?.use {
                    removeIdSet.forEach { removeId ->
                        it.delete(
                            "notifications",
                            "id = ?",
                            arrayOf(removeId)
                        )
                    }
                }
                // Here it is the emitter again, because the it inside the use block above refers
                // to the database.
                it.onSuccess(true)
            } catch (t: Throwable) {
                it.onError(t)
            }
        }
    }

    fun isReadNotification(id: String): Single<Boolean> {
        return Single.create {
            try {
                val lastNotificationTime = defaultManager.getLastNotificationTime(pushType, id)
                // A stored time of 0 is read as never opened; any other value, whatever its age,
                // counts as read.
                if (lastNotificationTime == 0L) {
                    it.onSuccess(false)
                } else {
                    it.onSuccess(true)
                }
            } catch (t: Throwable) {
                it.onError(t)
            }
        }
    }

    fun setReadNotification(id: String): Single<Boolean> {
        return Single.create {
            try {
                // An empty id stores nothing and reports false instead of failing.
                if (id.isEmpty()) {
                    it.onSuccess(false)
                    return@create
                }
                defaultManager.setLastNotificationTime(pushType, id, System.currentTimeMillis())
                it.onSuccess(true)
            } catch (t: Throwable) {
                it.onError(t)
            }
        }
    }

    /**
     * Loads every row, newest row id first, and keys each parsed entry by its row id as a string,
     * so the map's iteration order follows the query order.
     */
    private class GetEntryMap(private val source: YLNotificationLocalDataSource) : SingleOnSubscribe<Map<String, YLNotificationJSON.Entry>> {
        override fun subscribe(emitter: SingleEmitter<Map<String, YLNotificationJSON.Entry>>) {
            val entryMap: MutableMap<String, YLNotificationJSON.Entry> = mutableMapOf()
            try {
                val db = YLNotificationLog(source.application).readableDatabase
                db?.use {
                    val columns = arrayOf(
                        "id",
                        "entry",
                        "updated_at"
                    )
                    val order = "id desc"
                    val cursor = it.query("notifications", columns, null, null, null, null, order)
                    cursor?.use { c ->
                        if (c.moveToFirst()) {
                            do {
                                val notificationId = c.getString(c.getColumnIndex("id"))
                                val entryJson = c.getString(c.getColumnIndex("entry"))
                                val updatedAt = c.getString(c.getColumnIndex("updated_at"))
                                // Inside do-while, continue jumps to the moveToNext condition, so
                                // a row missing its JSON or timestamp is skipped without stalling
                                // the cursor.
                                if (entryJson.isNullOrEmpty() || updatedAt.isNullOrEmpty())   {
                                    continue
                                }
                                val entry = YLGsonUtil.gson().fromJson(entryJson, YLNotificationJSON.Entry::class.java)
                                val date = YLISO8601Date.parse(updatedAt)
                                // The date comes from the updated_at column and replaces whatever
                                // the JSON held, so the stored timestamp, not the payload, drives
                                // expiry and sorting.
                                entry.updated = date.date
                                entryMap[notificationId] = entry
                            } while (c.moveToNext())
                        }
                    }
                }
                emitter.onSuccess(entryMap)
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /**
     * Unlike GetEntryMap, this reads only the 200 highest row ids and maps each entry's own id to
     * its row id.
     */
    private class GetAllLocalNotificationHistory(private val source: YLNotificationLocalDataSource) : SingleOnSubscribe<Map<String, String>> {
        override fun subscribe(emitter: SingleEmitter<Map<String, String>>) {
            val localItemMap: MutableMap<String, String> = mutableMapOf()
            try {
                val db = YLNotificationLog(source.application).readableDatabase
                db?.use {
                    val columns = arrayOf(
                        "id",
                        "entry"
                    )
                    val order = "id desc"
                    val limit = "200"
                    val cursor = it.query(
                        "notifications",
                        columns, null, null, null, null, order, limit
                    )
                    cursor?.use { c ->
                        if (c.moveToFirst()) {
                            do {
                                // The row id is read as an int and kept as a string, which is the
                                // form removeLocalNotificationHistory binds into the delete.
                                val id = c.getInt(c.getColumnIndex("id"))
                                val entryJson = c.getString(c.getColumnIndex("entry"))
                                if (entryJson.isNullOrEmpty()) {
                                    continue
                                }
                                val entry = YLGsonUtil.gson().fromJson(entryJson, YLNotificationJSON.Entry::class.java)
                                if (!entry.id.isNullOrEmpty()) {
                                    // Rows arrive newest first, so when two rows share an entry
                                    // id, the older row overwrites the key and is the one later
                                    // deleted.
                                    localItemMap[entry.id] = id.toString()
                                }
                            } while (c.moveToNext())
                        }
                    }
                }
                emitter.onSuccess(localItemMap)
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }

    /*****
     * 期限切れのお知らせログを削除する
     */
    fun removeExpiredNotificationLog(): Single<Boolean> {
        // Every entry in GetEntryMap's output has a parsed updated_at, which is what the !! on
        // updated relies on.
        return Single.create(GetEntryMap(this))
            .flatMap { entryMap ->
                val removeIdSet: MutableSet<String> = mutableSetOf()
                entryMap.forEach { notification ->
                    if (isExpired(notification.value.updated!!)) {
                        removeIdSet.add(notification.key)
                    }
                }
                removeLocalNotificationHistory(removeIdSet)
            }
    }

    /*****
     * 引数フィードにないお知らせログを削除する
     * @param entryList 現在生きているお知らせリスト
     */
    fun removeNotificationLog(entryList: List<YLNotificationJSON.Entry>): Single<Boolean> {
        return Single.create(GetAllLocalNotificationHistory(this))
            .flatMap { allLocalNotificationHistory ->
                val removeIdSet: MutableSet<String> = mutableSetOf()
                allLocalNotificationHistory.forEach { localItemEntry ->
                    var stillAlive = false
                    // Each local row is checked against the whole list; an empty entryList marks
                    // all loaded rows, up to 200, for deletion, and rows beyond the newest 200 are
                    // never considered.
                    entryList.forEach { fetchItem ->
                        if (localItemEntry.key == fetchItem.id) {
                            stillAlive = true
                        }
                    }
                    if (!stillAlive) {
                        removeIdSet.add(localItemEntry.value)
                    }
                }
                removeLocalNotificationHistory(removeIdSet)
            }
    }

    /*****
     * 引数フィード内のプッシュカテゴリのエントリに対応するローカルログを削除する
     * @param entries エントリリスト
     */
    fun removeNotificationLogOfPush(entries: List<YLNotificationJSON.Entry>): Single<Boolean> {
        // Only entries with at least one category whose _term is "push" are kept, and each one's
        // local row is removed if one exists among the newest 200.
        return Single.create(GetAllLocalNotificationHistory(this))
            .flatMap { allLocalNotificationHistory ->
                val endPointEntries = entries.filter { entry ->
                    entry.category?.filter { category -> category._term == pushType }?.isNotEmpty() == true
                }
                val removeIdSet: MutableSet<String> = mutableSetOf()
                // Entries without an id, or with no matching local row, add nothing to the set.
                endPointEntries.forEach { entry ->
                    if (!entry.id.isNullOrEmpty() && null != allLocalNotificationHistory[entry.id]) {
                        removeIdSet.add(allLocalNotificationHistory[entry.id]!!)
                    }
                }
                removeLocalNotificationHistory(removeIdSet)
            }
    }

    /*****
     * ローカルログのエントリをentriesにマージし、更新日の降順で返す。
     * entriesに同じIDが既に存在するローカルログのエントリは追加しない。
     * @param entries ローカルログとmergeする対象.
     */
    fun getMergedEntryList(entries: List<YLNotificationJSON.Entry>): Single<List<YLNotificationJSON.Entry>> {
        return Single.create(GetEntryMap(this))
            .map { localEntries ->
                val mergedEntries: MutableList<YLNotificationJSON.Entry> = entries.toMutableList()
                val fetchIdList: MutableSet<String> = mutableSetOf()
                entries.forEach { entry ->
                    if (entry.id != null) {
                        fetchIdList.add(entry.id!!)
                    }
                }
                // Local entries are visited from the highest row id down, so among rows that share
                // an entry id, the newest row is the one merged.
                localEntries.forEach {
                    // マージ対象にIDが一致するエントリがない場合のみ追加する
                    if (!it.value.id.isNullOrEmpty() && !fetchIdList.contains(it.value.id)) {
                        mergedEntries.add(it.value)
                        // Recording the id also stops a second local row with the same entry id
                        // from being added.
                        fetchIdList.add(it.value.id!!)
                    }
                }
                if (mergedEntries.size > 1)    {
                    // 更新日順で降順にする
                    mergedEntries.sortByDescending {
                        // A missing date sorts as epoch time, so undated entries end up last; for
                        // example, dates of 2, null and 5 order as 5, 2, null.
                        it.updated ?: Date(0L)
                    }
                }
                mergedEntries
            }
    }
}

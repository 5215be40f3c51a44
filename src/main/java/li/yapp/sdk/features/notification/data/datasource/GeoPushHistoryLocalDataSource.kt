/*
 * Keeps a local SQLite history of geo-push notifications in the notifications table, each row
 * holding the entry as Gson JSON, its entry_id and an updated_at string from YLISO8601Date.
 * saveItem inserts an entry once per id while capping the table's size. getItems prunes entries
 * older than 180 days before reading the rest back, and sync deletes local rows whose id the
 * remote list lacks. Each database call opens its own YLNotificationLog helper, and the suspend
 * methods move their database work onto the injected IO dispatcher.
 */
package li.yapp.sdk.features.notification.data.datasource

import android.app.Application
import android.content.ContentValues
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.database.YLNotificationLog
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import java.util.Calendar

/**
 * ジオPUSH履歴のデータベースアクセスを担うクラス
 */
@Instrumented
internal open class GeoPushHistoryLocalDataSource(
    private val application: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    companion object {
        private const val TAG = "GeoPushHistoryLocalDataSource"
    }

    /**
     * Reads every row newest updated_at first and returns a map whose key and value are the same
     * parsed entry. Rows whose updated_at does not parse are skipped. Any exception, including a
     * malformed entry JSON, yields an empty map instead.
     */
    private fun getAllDatabaseItemsWithUpdateAt(): Map<YLNotificationJSON.Entry, YLNotificationJSON.Entry> {
        val dbHelper = YLNotificationLog(application)
        try {
            dbHelper.writableDatabase.use { db ->
                val entryMap = mutableMapOf<YLNotificationJSON.Entry, YLNotificationJSON.Entry>()
                db.query(
                    "notifications",
                    arrayOf("entry", "updated_at"),
                    null,
                    null,
                    null,
                    null,
                    "updated_at DESC"
                ).use { c ->
                    if (c.moveToFirst()) {
                        do {
                            val entryText = c.getString(0)
                            val dateText = c.getString(1)
                            val entry = YLGsonUtil.gson().fromJson(entryText, YLNotificationJSON.Entry::class.java)
                            val date = YLISO8601Date.toDate(dateText)
                            if(date != null) entryMap[entry] = entry
                        } while (c.moveToNext())
                    }
                }
                // mutableMapOf is insertion-ordered, so the values keep the query's newest-first
                // order.
                return entryMap
            }
        } catch (e: Exception) {
            return mapOf()
        }
    }

    /**
     * Deletes rows whose entry_id equals each entry's id; an empty set deletes nothing, and a
     * failure propagates to the caller.
     */
    @Throws(Exception::class)
    private fun removeDatabaseItems(items: Set<YLNotificationJSON.Entry>) {
        val dbHelper = YLNotificationLog(application)
        val db = dbHelper.writableDatabase
        for (item in items) {
            // has_read はとりあえずそのままにして、 delete したい
            db.delete("notifications", "entry_id=?", arrayOf(item.id))
        }
        db.close()
    }

    /**
     * Uses each entry's own updated field, not the row's updated_at column, against the current
     * time minus 180 days. For example, an entry updated 181 days ago is deleted while one updated
     * 179 days ago stays, and entries with no updated value are always kept.
     */
    suspend fun removeExpiredItems() {
        val allItems = withContext(ioDispatcher) { getAllDatabaseItemsWithUpdateAt() }
        val items = allItems.mapNotNull {
            val updateDate = it.value.updated ?: return@mapNotNull null
            val cal = Calendar.getInstance().apply {
                time = updateDate
            }
            val limitCal = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -180)
            }
            if (cal.before(limitCal)) {
                it.key
            } else null
        }.toSet()
        withContext(ioDispatcher) { removeDatabaseItems(items) }
    }

    /**
     * 外部クラスからのデータベースアクセスに関わるメソッド
     */
    suspend fun getItems(): List<YLNotificationJSON.Entry> {
        LogInstrumentation.v(TAG, "[getItems]")
        // Pruning runs before the read so that expired entries are dropped from the result.
        removeExpiredItems()

        val items = withContext(ioDispatcher) { getAllDatabaseItemsWithUpdateAt() }
        return items.values.toList()
    }

    /**
     * Runs on the caller's thread, unlike the suspend methods. When the table holds exactly 200
     * rows, all but the 100 rows with the highest id are deleted before the insert, so a full
     * table drops to 100 rows and then to 101.
     */
    fun saveItem(notificationItem: NotificationItem) {
        val dbHelper = YLNotificationLog(application)
        dbHelper.writableDatabase.use { db ->
            // 付加的に保存数を制限する
            val maxCount = 200
            val limitedCount = 100
            db.rawQuery("select count(id) from notifications limit $maxCount", null).use { cursor ->
                cursor.moveToLast()
                val count = cursor.getInt(0)
                if (count == maxCount) {
                    db.execSQL("delete from notifications where id not in (select id from notifications order by id DESC LIMIT $limitedCount);")
                }
            }
            // An entry is stored only once per id: if a row with the same entry_id exists, nothing
            // is written and its updated_at stays unchanged.
            val count = db.query("notifications", arrayOf("count(id)"), "entry_id=?", arrayOf(notificationItem.id), null, null, null).use { cursor ->
                cursor.moveToLast()
                cursor.getInt(0)
            }

            if (count == 0) {
                val values = ContentValues()
                values.put("entry", YLGsonUtil.gson().toJson(notificationItem.entry))
                values.put("entry_id", notificationItem.id)
                values.put("updated_at", YLISO8601Date.currentString())
                db.insert("notifications", null, values)
            }
        }
    }

    /**
     * Deletes every local entry whose stored entry_id matches no remote entry's id, so an empty
     * remote list clears the whole history. Database failures are not caught here.
     */
    suspend fun sync(remoteEntries: List<YLNotificationJSON.Entry>) {
        LogInstrumentation.v(TAG, "[sync] remoteEntries=$remoteEntries")
        val allLocalItems = withContext(ioDispatcher) { getDatabaseItems() }

        val entryToDeletes = mutableSetOf<YLNotificationJSON.Entry>()
        allLocalItems.forEach { (localId, localEntry) ->
            var contains = false
            remoteEntries.forEach { remoteEntry ->
                if(localId == remoteEntry.id) contains = true
            }
            if(!contains) entryToDeletes.add(localEntry)
        }
        withContext(ioDispatcher) { removeDatabaseItems(entryToDeletes) }
    }

    /**
     * Maps the entry_id column, read into dateText, to its parsed entry. If two rows share an
     * entry_id, the later and older row wins. Unlike getAllDatabaseItemsWithUpdateAt, this method
     * does not catch exceptions.
     */
    private fun getDatabaseItems(): Map<String?, YLNotificationJSON.Entry> {
        val dbHelper = YLNotificationLog(application)
        dbHelper.writableDatabase.use { db ->
            val dateEntryList = mutableMapOf<String?, YLNotificationJSON.Entry>()
            db.query(
                "notifications",
                arrayOf("entry", "entry_id"),
                null,
                null,
                null,
                null,
                "updated_at DESC"
            ).use { c ->
                if (c.moveToFirst()) {
                    do {
                        val entryText = c.getString(0)
                        val dateText = c.getString(1)
                        val entry = YLGsonUtil.gson().fromJson(entryText, YLNotificationJSON.Entry::class.java)
                        dateEntryList[dateText] = entry
                    } while (c.moveToNext())
                }
            }
            return dateEntryList
        }
    }
}

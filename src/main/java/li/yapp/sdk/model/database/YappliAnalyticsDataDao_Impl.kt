/*
 * Implements the analytics DAO on a RoomDatabase by running each call through
 * CoroutinesRoom.execute. Insert, delete and the delete of records older than a cutoff each run
 * inside a transaction. The three statement objects are built once per instance and reused across
 * calls. getData reads rows oldest id first and maps each row to a YappliAnalyticsData.
 */
package li.yapp.sdk.model.database

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * The Room implementation of [YappliAnalyticsDataDao] (what Room's code generator would write; the
 * build runs no annotation processor).
 */
class YappliAnalyticsDataDao_Impl(private val db: RoomDatabase) : YappliAnalyticsDataDao {

    private val insertAdapter = object : EntityInsertionAdapter<YappliAnalyticsData>(db) {
        // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns the next id. A nonzero
        // id is inserted as given, and OR ABORT makes a duplicate id fail the insert.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `YappliAnalyticsData` (`id`,`dataJson`,`timestamp`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: YappliAnalyticsData) {
            // These bind indexes follow the column order in the INSERT above: id, dataJson,
            // timestamp.
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.dataJson)
            statement.bindString(3, entity.timestamp)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<YappliAnalyticsData>(db) {
        override fun createQuery(): String = "DELETE FROM `YappliAnalyticsData` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: YappliAnalyticsData) {
            // Only the id is bound, so a record is deleted by its key alone, whatever its other
            // fields hold.
            statement.bindLong(1, entity.id)
        }
    }

    private val deleteBeforeStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM YappliAnalyticsData WHERE timestamp < ?"
    }

    override suspend fun insert(data: YappliAnalyticsData) {
        // The true flag runs the call on Room's transaction executor. The explicit begin,
        // set-successful and end sequence commits only if the insert does not throw.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertAdapter.insert(data)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    override suspend fun deleteDataBefore(timestamp: String) {
        CoroutinesRoom.execute(db, true, Callable {
            // The shared statement is taken here and released in the outer finally, so it can be
            // reused by the next call even when the delete throws.
            val statement = deleteBeforeStatement.acquire()
            statement.bindString(1, timestamp)
            try {
                db.beginTransaction()
                try {
                    // The comparison is on text, so the cutoff must use the same fixed-width
                    // format as the stored timestamps for text order to match time order.
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteBeforeStatement.release(statement)
            }
        })
    }

    override suspend fun getData(limit: Int): List<YappliAnalyticsData> {
        // Acquired with one argument slot for the LIMIT value; it is released in the finally
        // below.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM YappliAnalyticsData ORDER BY id ASC LIMIT ?", 1)
        statement.bindLong(1, limit.toLong())
        // false means the read runs outside a transaction. The CancellationSignal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, statement, false, null)
            try {
                // Columns are looked up by name, so a missing column throws instead of reading the
                // wrong index.
                val idIndex = cursor.getColumnIndexOrThrow("id")
                val dataJsonIndex = cursor.getColumnIndexOrThrow("dataJson")
                val timestampIndex = cursor.getColumnIndexOrThrow("timestamp")
                // The capacity is set to the row count; with a limit of 0 the list is empty.
                val result = ArrayList<YappliAnalyticsData>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        YappliAnalyticsData(
                            id = cursor.getLong(idIndex),
                            dataJson = cursor.getString(dataJsonIndex),
                            timestamp = cursor.getString(timestampIndex),
                        )
                    )
                }
                result
            } finally {
                // Both the cursor and the query are released even when reading a row throws.
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun delete(data: YappliAnalyticsData) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                // If no row has this id, nothing is deleted and no error is raised.
                deleteAdapter.handle(data)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }
}

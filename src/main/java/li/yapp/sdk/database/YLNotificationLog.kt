/*
 * SQLite helper for a notification log kept in one table: an autoincrement id with entry_id, entry
 * and updated_at text columns. Schema SQL runs through New Relic's SQLiteInstrumentation. Any
 * version upgrade drops the table and recreates it, discarding the stored rows.
 */
package li.yapp.sdk.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

@Instrumented
class YLNotificationLog(context : Context) : SQLiteOpenHelper(
        context,
        YLNotificationLog.DB_NAME,
        null,
        YLNotificationLog.DB_VERSION
) {
    override fun onCreate(db: SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(db, "create table " + TABLE + "(id integer primary key autoincrement,entry_id text,entry text,updated_at text);")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion : Int, newVersion : Int) {
        // Rows are not migrated. For example, going from version 1 to 2 rebuilds the table empty
        // through onCreate.
        SQLiteInstrumentation.execSQL(db, "drop table " + TABLE)
        onCreate(db)
    }

    companion object {
        const val DB_NAME = "notification_log.sqlite"
        /**
         * Raising this value makes existing databases run onUpgrade, which clears the log.
         */
        const val DB_VERSION = 2
        const val TABLE = "notifications"
    }
}

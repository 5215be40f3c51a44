/*
 * Keeps three SQLite tables behind methods synchronized on the helper. action_log holds one row
 * per beacon and action with the last run time, in milliseconds. store_event holds one row per app
 * and developer with the latest visit state. application_log queues logs by ascending id. Action
 * checks pair isOverEnoughTimeToDoAction before a run with processLocalActionLog after it. A store
 * visit starts with saveStoreEventDataForFirstTimeEnter, because the update methods change only a
 * row that already exists. Logs are inserted, loaded in id order and deleted one id at a time.
 */
package io.tangerine.beaconreceiver.android.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;

/**
 * The SDK's local database: when each action last ran for each beacon (so that an action does not
 * run again within the server's execution interval), and the last store visit of each app.
 */
public class TGRDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Values of store_event.type. They are package-private because StoreEventData.isLeft compares
     * against TYPE_LEAVE.
     */
    static final int TYPE_FIRST_ENTER = 1;
    static final int TYPE_ENTER = 2;
    static final int TYPE_LEAVE = 3;
    static final int TYPE_STAY = 4;

    private static final String DATABASE_NAME = "tgr_beacon_receiver.db";
    /**
     * Raising this runs onUpgrade, which drops all three tables and their data before recreating
     * them.
     */
    private static final int DATABASE_VERSION = 1;

    public TGRDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite keys allow at most one row per beacon and action, and one per app and
        // developer. The CONFLICT_REPLACE inserts rely on this to overwrite instead of adding
        // rows.
        db.execSQL("CREATE TABLE action_log (beacon_id INTEGER NOT NULL, action_id INTEGER NOT NULL, executed INTEGER NOT NULL, PRIMARY KEY (beacon_id, action_id))");
        db.execSQL("CREATE TABLE store_event (app_id INTEGER NOT NULL, developer_id INTEGER NOT NULL, beacon_id INTEGER NOT NULL, type INTEGER NOT NULL, modified INTEGER NOT NULL, PRIMARY KEY (app_id, developer_id))");
        // AUTOINCREMENT never reuses ids, so ordering by id gives insertion order even after
        // deletes.
        db.execSQL("CREATE TABLE application_log (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, ts_device TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS action_log");
        db.execSQL("DROP TABLE IF EXISTS store_event");
        db.execSQL("DROP TABLE IF EXISTS application_log");
        onCreate(db);
    }

    /**
     * An action id of -1 selects getLjActionID instead; both kinds of id go into the same
     * action_id column.
     */
    private static long actionIdOf(BeaconActionDetail detail) {
        return detail.getActionId() == -1 ? detail.getLjActionID() : detail.getActionId();
    }

    /**
     * True when this action never ran for this beacon, or ran longer ago than the interval (in
     * seconds).
     */
    public synchronized boolean isOverEnoughTimeToDoAction(BeaconAreaEvent event, BeaconActionDetail detail, long intervalSeconds) {
        // Each call holds the lock on its own; a check and the later record are two separate
        // calls.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT executed FROM action_log WHERE beacon_id = ? AND action_id = ?",
                new String[]{String.valueOf(event.getBeaconId()), String.valueOf(actionIdOf(detail))});
        try {
            if (!cursor.moveToFirst()) {
                // No row means the action has never run for this beacon.
                return true;
            }
            // Elapsed milliseconds are compared with the interval times 1000. With a run at
            // 10:00:00.000 and an interval of 300, this is true from 10:05:00.000 on. An interval
            // of 0 or less is always true.
            return System.currentTimeMillis() - cursor.getLong(0) >= intervalSeconds * 1000L;
        } finally {
            cursor.close();
        }
    }

    /**
     * Records that the action ran now for the event's beacon.
     */
    public synchronized void processLocalActionLog(BeaconAreaEvent event, BeaconActionDetail detail) {
        ContentValues values = new ContentValues();
        values.put("beacon_id", event.getBeaconId());
        values.put("action_id", actionIdOf(detail));
        values.put("executed", System.currentTimeMillis());
        // REPLACE keeps one row per beacon and action, overwriting the previous run time.
        getWritableDatabase().insertWithOnConflict("action_log", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized StoreEventData getStoreEvent(long appId, long developerId) {
        // The implicit rowid is selected so that updateStoreEvent can address this exact row
        // later.
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT rowid, beacon_id, type, modified FROM store_event WHERE app_id = ? AND developer_id = ?",
                new String[]{String.valueOf(appId), String.valueOf(developerId)});
        try {
            if (!cursor.moveToFirst()) {
                // null when the app has no visit yet; the first-enter save must then create the
                // row.
                return null;
            }
            return new StoreEventData(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2), cursor.getLong(3));
        } finally {
            cursor.close();
        }
    }

    public synchronized void saveStoreEventDataForFirstTimeEnter(BeaconAreaEvent event, long appId, long developerId) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("developer_id", developerId);
        values.put("beacon_id", event.getBeaconId());
        values.put("type", TYPE_FIRST_ENTER);
        values.put("modified", System.currentTimeMillis());
        // REPLACE deletes any row for this app and developer and inserts a new one. The rowid may
        // then differ from one a StoreEventData read earlier.
        getWritableDatabase().insertWithOnConflict("store_event", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updateStoreEventDataForLeave(long appId, long developerId) {
        ContentValues values = new ContentValues();
        values.put("type", TYPE_LEAVE);
        values.put("modified", System.currentTimeMillis());
        // Matches by key, not rowid, and leaves beacon_id unchanged; with no matching row nothing
        // is written.
        getWritableDatabase().update("store_event", values, "app_id = ? AND developer_id = ?",
                new String[]{String.valueOf(appId), String.valueOf(developerId)});
    }

    public synchronized void updateStoreEventDataForEnter(StoreEventData data, BeaconAreaEvent event) {
        updateStoreEvent(data, event, TYPE_ENTER);
    }

    public synchronized void updateStoreEventDataForStay(StoreEventData data, BeaconAreaEvent event) {
        updateStoreEvent(data, event, TYPE_STAY);
    }

    /**
     * Not synchronized itself; it is called only from the two synchronized methods above, which
     * already hold the lock.
     */
    private void updateStoreEvent(StoreEventData data, BeaconAreaEvent event, int type) {
        ContentValues values = new ContentValues();
        values.put("beacon_id", event.getBeaconId());
        values.put("type", type);
        values.put("modified", System.currentTimeMillis());
        // Matches the rowid read earlier; if that row has since been replaced, the update may
        // match nothing.
        getWritableDatabase().update("store_event", values, "rowid = ?", new String[]{String.valueOf(data.getId())});
    }

    public synchronized void saveApplicationLog(String message, double latitude, double longitude, String tsDevice) {
        ContentValues values = new ContentValues();
        values.put("message", message);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("ts_device", tsDevice);
        // A plain insert. message and ts_device are NOT NULL, so a null for either makes the
        // insert fail; this is not checked here.
        getWritableDatabase().insert("application_log", null, values);
    }

    /**
     * The stored application logs, oldest first.
     */
    public synchronized List<ApplicationLog> loadApplicationLogs() {
        List<ApplicationLog> logs = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, message, latitude, longitude, ts_device FROM application_log ORDER BY id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                // The column indexes follow the SELECT order: id, message, latitude, longitude,
                // ts_device.
                logs.add(new ApplicationLog(cursor.getLong(0), cursor.getString(1), cursor.getDouble(2), cursor.getDouble(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return logs;
    }

    public synchronized void deleteApplicationLog(long id) {
        // Deletes by id; an id that no longer exists changes nothing.
        getWritableDatabase().delete("application_log", "id = ?", new String[]{String.valueOf(id)});
    }
}

/*
 * Reads column 0 of the cursor's next row as a long and pairs it with the stored transport context
 * id in a ValueRange.
 */
package app.eventstore;

import android.database.Cursor;

import metrics.ValueRange;

public final class CursorRowMapper implements CursorFunction {
    public final long transportContextId;

    public CursorRowMapper(long j) {
        this.transportContextId = j;
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        long j = cursor.getLong(0);
        return new ValueRange(j, this.transportContextId);
    }
}

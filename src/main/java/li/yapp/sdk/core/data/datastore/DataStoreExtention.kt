/*
 * Turns an IOException raised while reading a preferences flow into one emission of empty
 * preferences, and rethrows any other exception so callers still see it.
 */
package li.yapp.sdk.core.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import java.io.IOException

/**
 * DataStoreでIOExceptionが発生した場合は空のデータを流す
 */
internal fun Flow<Preferences>.catchIOException(): Flow<Preferences> {
    return this.catch { exception ->
        if (exception is IOException) {
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }
}

/*
 * Records which permission names were displayed at intro, in a preferences store named
 * "permissions" under one string-set key. Callers add names, read them back as a list, or clear
 * the key, and reads fall back to an empty list when the store hits an IO error.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class PermissionDataStoreDataSource(private val context: Context) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "permissions")

    suspend fun addDisplayedAtIntroPermissions(permissionsList: List<String>) {
        // A stored set is copied and extended, so a name added twice is kept once. With no stored
        // set, the new list alone becomes the set.
        context.dataStore.edit { preferences ->
            val permissions =
                preferences[displayedAtIntroKey]?.toMutableSet()?.apply {
                    addAll(permissionsList)
                } ?: setOf(
                    *permissionsList.toTypedArray()
                )
            preferences[displayedAtIntroKey] = permissions
        }
    }

    suspend fun deleteDisplayedAtIntroPermissions() {
        context.dataStore.edit { preferences ->
            preferences.remove(displayedAtIntroKey)
        }
    }

    /**
     * first() takes only the current snapshot, so this returns once instead of following later
     * changes.
     */
    suspend fun displayedAtIntroPermissions(): List<String> =
        context.dataStore.data
            .catchIOException()
            .map { preferences ->
                preferences[displayedAtIntroKey]?.toList() ?: emptyList()
            }.first()

    companion object {
        private val displayedAtIntroKey = stringSetPreferencesKey("displayed_at_intro_permissions")
    }
}

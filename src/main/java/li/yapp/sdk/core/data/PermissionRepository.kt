/*
 * Persists the permissions shown at intro as their enum names and converts stored names back into
 * Permissions values on read.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource
import li.yapp.sdk.core.presentation.PermissionManager

internal class PermissionRepository(
    private val dataSource: PermissionDataStoreDataSource,
) {
    suspend fun addDisplayedAtIntroPermissions(permissionsList: List<PermissionManager.Permissions>) {
        // Names are stored rather than the enum values, to match the valueOf lookup in
        // displayedAtIntroPermissions.
        dataSource.addDisplayedAtIntroPermissions(permissionsList.map { it.name })
    }

    suspend fun deleteDisplayedAtIntroPermissions() {
        dataSource.deleteDisplayedAtIntroPermissions()
    }

    suspend fun displayedAtIntroPermissions(): List<PermissionManager.Permissions> {
        // A stored name that matches no Permissions constant is dropped instead of failing the
        // whole read, so the result can be shorter than what was stored.
        return dataSource.displayedAtIntroPermissions().mapNotNull { name ->
            try {
                PermissionManager.Permissions.valueOf(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}

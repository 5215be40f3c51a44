/*
 * Sends the stored external member id to the remote source. When the response says a sync is
 * needed, the stored id is replaced with the one returned.
 */
package li.yapp.sdk.core.data

import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource

internal class MemberIdSyncRepository(
    private val remoteDataSource: MemberIdSyncRemoteDataSource,
    private val defaultManager: YLDefaultManager,
) {

    suspend fun updateMemberId() {
        val memberId = defaultManager.externalMemberId
        // On failure the stored id stays unchanged and no error reaches the caller.
        remoteDataSource.syncMemberId(memberId).onSuccess { json ->
            if (json.isSyncNeeded) {
                // A null id in the response is stored as an empty string.
                defaultManager.externalMemberId =
                    json.memberId.orEmpty()
            }
        }
    }
}

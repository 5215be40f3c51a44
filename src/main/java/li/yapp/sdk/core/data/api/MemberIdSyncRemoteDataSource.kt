/*
 * Sends the current member id to the sync endpoint and turns any exception into a failed Result.
 */
package li.yapp.sdk.core.data.api

import javax.inject.Inject
import li.yapp.sdk.core.data.api.request.MemberIdRequestBody
import li.yapp.sdk.core.data.api.response.MemberIdSyncJSON
import li.yapp.sdk.core.data.api.service.YLService

class MemberIdSyncRemoteDataSource @Inject constructor(
    private val service: YLService
) {
    suspend fun syncMemberId(currentMemberId: String): Result<MemberIdSyncJSON> = try {
        // An empty id is sent as null rather than as an empty string.
        Result.success(service.syncMemberId(MemberIdRequestBody(currentMemberId.ifEmpty { null })))
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}

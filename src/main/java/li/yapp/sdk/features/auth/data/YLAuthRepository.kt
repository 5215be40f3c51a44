/*
 * Loads auth data through the remote data source and maps it to an Auth entity. It also registers
 * an email with the service, turning HTTP failures into Result failures.
 */
package li.yapp.sdk.features.auth.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.auth.data.api.CreateDeviceRelationRequestBody
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper

internal class YLAuthRepository(
    private val remoteDataSource: YLAuthRemoteDataSource,
    private val authJSONMapper: AuthJSONMapper,
    private val service: YLService,
) {
    suspend fun reloadData(): Result<Auth> {
        // Always requests with no query parameters; the remote failure is forwarded unchanged and
        // only the JSON on success is mapped.
        return remoteDataSource.requestContent(emptyMap()).fold(
            onSuccess = { Result.success(authJSONMapper.mapToEntity(it)) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * メールアドレスを送信
     */
    suspend fun sendEmail(email: String): Result<Unit> {
        // Only the email is set in the request body.
        val requestBody = CreateDeviceRelationRequestBody(
            userEmail = email
        )
        // Exceptions from this call are not caught here and reach the caller; only non-successful
        // HTTP responses become Result.failure.
        val response = service.createAuthDeviceRelation(requestBody = requestBody)
        return when (response.isSuccessful) {
            true -> Result.success(Unit)
            false -> {
                // エラー本文の読み出しは IO スレッドで行う
                val message = withContext(Dispatchers.IO) {
                    "createAuthDeviceRelation failed: email=$email, requestBody=$requestBody, errorBody=${response.errorBody()?.string()}"
                }
                // The message carries the email, request body and error body text, or "null" when
                // there is no error body.
                Result.failure(Exception(message))
            }
        }
    }
}

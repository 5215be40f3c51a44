package li.yapp.sdk.core.data.api.service

import li.yapp.sdk.model.gson.YLAnalyticsRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The data hub's collecting end: takes one analytics record at a time.
 */
interface YLAnalyticsService {

    /**
     * Sends one record. An answer other than 2xx throws (HttpException), as does a network
     * failure, so the caller keeps the record for a retry.
     */
    @POST("api/analytics")
    suspend fun sendTrankingInfo(@Body request: YLAnalyticsRequest)
}

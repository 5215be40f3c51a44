package li.yapp.sdk.core.data.api.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Asks the API where a redirect link leads. The client behind this service does not follow
 * redirects, so the answer is the redirect itself: its Location header names the destination.
 */
interface RedirectApiService {

    @GET
    suspend fun requestRedirect(@Url url: String): Response<ResponseBody>
}

package li.yapp.sdk.features.redirect.data

import li.yapp.sdk.core.data.api.service.RedirectApiService
import retrofit2.HttpException

/**
 * Asks the server where a redirect link points. The service does not follow redirects, so the
 * answer is the redirect response itself, whose Location header names the destination.
 */
class YLRedirectRemoteDataSource(private val redirectApiService: RedirectApiService) {

    suspend fun requestRedirectLocation(url: String): String {
        val response = redirectApiService.requestRedirect(url)
        val location = response.headers()["Location"]
        if (location.isNullOrEmpty()) {
            throw HttpException(response)
        }
        return location
    }
}

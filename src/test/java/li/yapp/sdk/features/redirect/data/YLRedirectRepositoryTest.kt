/*
 * Runs YLRedirectRepository over YLRedirectRemoteDataSource with an in-memory RedirectApiService,
 * so no network is used. Each test supplies a lambda that acts as the service's answer, then
 * inspects the Result returned by requestRedirectLocation.
 */
package li.yapp.sdk.features.redirect.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.api.service.RedirectApiService
import okhttp3.Headers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Where a redirect link points: the Location of the server's answer; an answer without one, or
 * a failed call, is a failed result; a cancelled lookup stays cancelled.
 */
class YLRedirectRepositoryTest {

    /**
     * Builds a fresh repository for every call. The lambda receives the same url that
     * requestRedirectLocation was given.
     */
    private fun repository(answer: suspend (String) -> Response<okhttp3.ResponseBody>) =
        YLRedirectRepository(YLRedirectRemoteDataSource(object : RedirectApiService {
            override suspend fun requestRedirect(url: String) = answer(url)
        }))

    @Test
    fun theLocationOfTheAnswerIsTheDestination() = runBlocking {
        // A raw 302 with a Location header. It is passed through Response.error because Retrofit
        // only lets an unsuccessful response be built that way.
        val moved = okhttp3.Response.Builder()
            .request(okhttp3.Request.Builder().url("http://api.invalid/api/tab/redirect/1").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(302).message("Found")
            .headers(Headers.headersOf("Location", "http://api.invalid/api/tab/legal/1")).build()
        val result = repository { Response.error<okhttp3.ResponseBody>("".toResponseBody(), moved) }
            .requestRedirectLocation("http://api.invalid/api/tab/redirect/1")
        assertEquals("http://api.invalid/api/tab/legal/1", result.getOrThrow())
    }

    @Test
    fun anAnswerWithoutLocationOrAFailedCallIsAFailure() = runBlocking {
        // A 404 carries no Location, so the result is a failure holding an HttpException.
        val noLocation = repository { Response.error(404, "{}".toResponseBody()) }.requestRedirectLocation("u")
        assertTrue(noLocation.exceptionOrNull() is HttpException)
        val offline = repository { throw IOException("offline") }.requestRedirectLocation("u")
        assertTrue(offline.exceptionOrNull() is IOException)
        // Cancellation has to escape rather than end up inside the Result. If it were caught,
        // fail() runs; reaching the empty catch is the pass.
        try {
            repository { throw CancellationException("left") }.requestRedirectLocation("u")
            fail("a cancelled lookup must stay cancelled")
        } catch (e: CancellationException) {
        }
    }
}

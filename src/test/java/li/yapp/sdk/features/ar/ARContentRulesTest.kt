/*
 * Checks three AR screen rules without drawing the screen. The router must map an arcore tab link
 * to the AR fragment, with the link in its bundle. The use case's toData turns a served feed into
 * contents. The view model turns a failed request into a single ErrorType on its error flow. The
 * last test builds the view model over the real use case, repository and remote data source, with
 * only the service proxied.
 */
package li.yapp.sdk.features.ar

import android.app.Application
import android.os.Looper
import java.io.IOException
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRemoteDataSource
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** The rules of the AR screen: which link opens it, how the feed becomes contents, and load errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ARContentRulesTest {

    /**
     * Builds one feed entry: a null src leaves the entry without content, and the links stay in
     * the order given.
     */
    private fun entry(id: String, src: String?, type: String, vararg links: YLLink) = YLARCoreAugmentedImageJSON.Entry().apply {
        this.id = id
        content = src?.let { YLContent(_src = it, _type = type) }
        link = links.toMutableList()
    }

    @Test
    fun anArcoreLinkOpensTheARScreenWithTheLinkAsItsRequestUrl() {
        val context = RuntimeEnvironment.getApplication()
        // Returns the screen class and its arguments as a pair, or null; the safe calls below turn
        // a null into a failed assertion rather than an exception.
        val screen = YLRouter.getFragmentClassWithArgument(context, "https://app.example/api/tab/arcore/1")
        assertEquals(YLARCoreAugmentedImageFragment::class.java, screen?.first)
        assertEquals(
            "https://app.example/api/tab/arcore/1",
            screen?.second?.getString(YLARCoreAugmentedImageFragment.BUNDLE_REQUEST_URL),
        )
    }

    @Test
    fun entriesWithoutAnImageAreLeftOutAndTheEnclosureIsTheContentTheOtherLinkTheDestination() {
        val feed = YLARCoreAugmentedImageJSON.Feed().apply {
            id = "ar1"
            entry = mutableListOf(
                entry(
                    "a", "ar/a.png", "image/png",
                    YLLink(_href = "https://app.example/api/tab/legal/1", _rel = "alternate"),
                    YLLink(_href = "ar/a-content.png", _title = "A content", _rel = "enclosure"),
                ),
                entry("b", "https://app.example/movie.mp4", "video/mp4", YLLink(_href = "https://app.example/b")),
                entry("c", null, "", YLLink(_href = "https://app.example/c")),
                entry("d", "ar/d.png", "image/jpeg"),
            )
        }
        // Entry a is an image with an alternate and an enclosure link. Entry b is a video, c has
        // no content, and d is an image with no links.
        val data = YLARCoreAugmentedImageUseCase.toData(feed)
        assertEquals("ar1", data.id)
        // No screen name in the feed's analytics: nothing to record.
        assertNull(data.screenName)
        // Of the four entries, only a and d keep an image, so only they remain, in feed order.
        assertEquals(listOf("ar/a.png", "ar/d.png"), data.contents.map { it.imageUrl })
        // The enclosure link itself becomes the content, so its title stays readable; the other
        // link's href becomes the destination.
        assertEquals("A content", data.contents[0].contentUrl?._title)
        assertEquals("https://app.example/api/tab/legal/1", data.contents[0].transitionUrl)
        // Entry d has no links, so it has no content and an empty destination rather than null.
        assertNull(data.contents[1].contentUrl)
        assertEquals("", data.contents[1].transitionUrl)
    }

    @Test
    fun aFailedLoadPublishesOnlyTheErrorOfItsKind() {
        // Runs one reload against a service whose every call fails with the given failure; returns
        // the errors collected and the view model.
        fun errorOf(failure: Throwable): Pair<List<ErrorType>, YLARCoreAugmentedImageViewModel> {
            // The request fails as a suspending call does: its continuation resumes with the failure.
            val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, _, args ->
                @Suppress("UNCHECKED_CAST")
                (args.last() as Continuation<Any?>).resumeWith(Result.failure(failure))
                // Resuming the continuation with a failure and returning the suspended marker
                // makes the suspending call throw that failure to its caller.
                COROUTINE_SUSPENDED
            } as YLService
            val useCase = YLARCoreAugmentedImageUseCase(YLARCoreAugmentedImageRepository(YLARCoreAugmentedImageRemoteDataSource(service)))
            val viewModel = YLARCoreAugmentedImageViewModel(useCase, RuntimeEnvironment.getApplication(), "https://app.example/api/tab/arcore/1")
            val errors = mutableListOf<ErrorType>()
            // The collector starts before the reload, on the immediate main dispatcher, so it
            // already listens when the error is published.
            val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.error.collect { errors += it } }
            viewModel.reloadData()
            // Runs the main looper's queued work, so the reload and its error publishing finish
            // before the collector is cancelled.
            shadowOf(Looper.getMainLooper()).idle()
            collecting.cancel()
            return errors to viewModel
        }
        val (networkErrors, viewModel) = errorOf(IOException("offline"))
        // An IOException yields exactly one NetworkError, and no AR data is set.
        assertEquals(listOf<ErrorType>(ErrorType.NetworkError), networkErrors)
        assertNull(viewModel.augmentedImageData.value)
        // An HTTP 500 failure yields exactly one ServerError instead.
        val (serverErrors, _) = errorOf(HttpException(Response.error<Any>(500, "".toResponseBody())))
        assertEquals(listOf<ErrorType>(ErrorType.ServerError), serverErrors)
    }
}

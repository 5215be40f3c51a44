/*
 * Checks the rules of the media screens without starting the app, under a plain Application.
 * YLRouter maps URLs to fragment classes. YLPhotoRepository.isSquareStyle reads categories built
 * by categories() and is backed by a YLService proxy that throws on any call, so a request would
 * fail the test. YLVideoRepository.findCategory finds a setting by its scheme's second-to-last
 * segment.
 */
package li.yapp.sdk.features.photo

import android.app.Application
import java.lang.reflect.Proxy
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource
import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.YLCategoryList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules of the media screens: which link opens which screen, and how the feeds' categories set the style. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoStyleRulesTest {
    /**
     * Each pair is (scheme, term), added in the order given; the first-match rule checked below
     * depends on that order.
     */
    private fun categories(vararg pairs: Pair<String, String>) =
        YLCategoryList().apply { pairs.forEach { (scheme, term) -> add(YLCategory(_term = term, _scheme = scheme)) } }

    @Test
    fun linksOpenTheAlbumThePhotoPageTheVideoListOrTheShelf() {
        val context = RuntimeEnvironment.getApplication()
        // The router gives a pair or null; only its fragment class is compared, so a null fails
        // the assert.
        fun screen(url: String) = YLRouter.getFragmentClassWithArgument(context, url)?.first
        assertEquals(YLPhotoFragment::class.java, screen("https://app.example/api/tab/photo/album1"))
        // The album's path with an id query selects the photo page instead of the album.
        assertEquals(YLPhotoDetailFragment::class.java, screen("https://app.example/api/tab/photo/album1?id=p1"))
        assertEquals(YLVideoFragment::class.java, screen("https://app.example/api/tab/video/list1"))
        assertEquals(YLBookFragment::class.java, screen("https://app.example/api/tab/book/shelf1"))
    }

    @Test
    fun thePhotoStyleBitZeroMeansNotSquareAndOnlyTheFirstStyleCategoryCounts() {
        // No request is made: the style is read from the categories alone.
        val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as YLService
        // The remote data source wraps the throwing proxy, so the results below come from the
        // categories alone.
        val repository = YLPhotoRepository(YLPhotoRemoteDataSource(service))
        // "2" is binary 10 with bit zero clear, so square; "3" is 11 with bit zero set, so not
        // square.
        assertTrue(repository.isSquareStyle(categories("https://app.example/style" to "2")))
        assertFalse(repository.isSquareStyle(categories("https://app.example/style" to "3")))
        // A category under another scheme is not a style; with no style category the result is not
        // square.
        assertFalse(repository.isSquareStyle(categories("https://app.example/other" to "2")))
        // The first style category, under "style/" with term "0", decides square, and the later
        // "1", which would mean not square, is not used.
        assertTrue(repository.isSquareStyle(categories(
            "https://app.example/other" to "1",
            "https://app.example/style/" to "0",
            "https://app.example/style" to "1",
        )))
    }

    @Test
    fun videoSettingsAreFoundByTheSchemesSecondToLastSegment() {
        // With the trailing slash the last segment is empty, so the name, such as "style", is the
        // second-to-last; the empty scheme matches no name.
        val list = categories(
            "" to "ignored",
            "https://app.example/style/" to "1",
            "https://app.example/header_type/" to "video_counts",
        )
        assertEquals("1", YLVideoRepository.findCategory(list, "style")?.term)
        assertEquals("video_counts", YLVideoRepository.findCategory(list, "header_type")?.term)
        // No scheme names youtube_play_type, so the lookup gives null.
        assertNull(YLVideoRepository.findCategory(list, "youtube_play_type"))
    }
}

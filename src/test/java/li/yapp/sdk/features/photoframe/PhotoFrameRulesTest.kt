/*
 * Tests the layers under the photo frame screen without a running app. YLPhotoFrameUseCase.toData
 * turns parsed feed JSON into frame cells. reloadData goes through the repository and remote data
 * source to a YLService proxy that answers from a queue, and any other service method throws.
 * YLPhotoFrameViewModel is driven directly, with a callback that records only shares. feed() and
 * entry() build JSON strings parsed by the app's Gson, so their field names are the ones the JSON
 * types read.
 */
package li.yapp.sdk.features.photoframe

import android.app.Application
import androidx.fragment.app.Fragment
import io.reactivex.Single
import java.lang.reflect.Proxy
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.data.YLPhotoFrameCell
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON
import li.yapp.sdk.repository.fragment.YLPhotoFrameRemoteDataSource
import li.yapp.sdk.repository.fragment.YLPhotoFrameRepository
import li.yapp.sdk.usecase.fragment.YLPhotoFrameUseCase
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules under the photo frame screen: which entries of the served feed become frames, when a
 * reload hands the screen new frames, and the screen's choice of one frame and its two modes.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoFrameRulesTest {

    /**
     * The feed id "f1" and screen name "Frames" are fixed; only updated and the entries vary, and
     * the entries are joined with commas into the entry array.
     */
    private fun feed(updated: String, vararg entries: String): YLPhotoFrameJSON =
        YLGsonUtil.gson().fromJson(
            """{"feed": {"id": "f1", "updated": "$updated", "analytics": {"screen-name": "Frames"}, "entry": [${entries.joinToString(",")}]}}""",
            YLPhotoFrameJSON::class.java,
        )

    /**
     * The title fills the image URL, the summary "Shared <title>" and the analytics label, so each
     * asserted field traces back to one title; type goes into the content's _type.
     */
    private fun entry(title: String, type: String) =
        """{"title": "$title", "summary": "Shared $title", "content": {"_src": "https://host.example/$title.png", "_type": "$type"},
           "analytics": {"category": "frames", "label": "$title"}}"""

    @Test
    fun onlyEntriesWithAnImageBecomeFramesWithTheirMessageAndEvent() {
        // Of the three entries, the text/html one is dropped, and the two image entries keep their
        // order.
        val data = YLPhotoFrameUseCase.toData(feed("2026-12-01T10:00:00+09:00", entry("red", "image/png"), entry("page", "text/html"), entry("blue", "image/jpeg")).feed)

        assertEquals(listOf("red", "blue"), data.cells.map { it.title })
        assertEquals("https://host.example/red.png", data.cells[0].url)
        assertEquals("Shared red", data.cells[0].shareMessage)
        assertEquals("red", data.cells[0].analytics.label)
        assertEquals("f1", data.id)
        assertEquals("Frames", data.screenName)

        // An empty Feed gives null id and screen name and no cells instead of failing.
        val bare = YLPhotoFrameUseCase.toData(YLPhotoFrameJSON.Feed())
        assertNull(bare.id)
        assertNull(bare.screenName)
        assertTrue(bare.cells.isEmpty())
    }

    @Test
    fun aReloadHandsOverTheFramesOnlyWhenTheFeedChanged() {
        // One answer per request, taken in order; the second matches the first, and the third has
        // a later updated value and another entry.
        val answers = ArrayDeque(listOf(
            feed("2026-12-01T10:00:00+09:00", entry("red", "image/png")),
            feed("2026-12-01T10:00:00+09:00", entry("red", "image/png")),
            feed("2026-12-02T10:00:00+09:00", entry("blue", "image/png")),
        ))
        // Single.just lets blockingGet return at once on the test thread.
        val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
            if (method.name == "requestPhotoFrameLayout") Single.just(answers.removeFirst()) else throw UnsupportedOperationException(method.name)
        } as YLService
        val useCase = YLPhotoFrameUseCase(YLPhotoFrameRepository(YLPhotoFrameRemoteDataSource(service)))

        // The first load has no earlier feed to compare with, so its cells are handed over.
        assertEquals(listOf("red"), useCase.reloadData("api/tab/photoframe/1").blockingGet()?.cells?.map { it.title })
        // The same feed again: nothing new for the screen.
        assertNull(useCase.reloadData("api/tab/photoframe/1").blockingGet())
        // The third feed differs, so the use case hands over its blue cell.
        assertEquals(listOf("blue"), useCase.reloadData("api/tab/photoframe/1").blockingGet()?.cells?.map { it.title })
    }

    @Test
    fun oneFrameIsChosenAtATimeAndBackLeavesTheLayoutForTheCamera() {
        val app = RuntimeEnvironment.getApplication() as Application
        val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as YLService
        val useCase = YLPhotoFrameUseCase(YLPhotoFrameRepository(YLPhotoFrameRemoteDataSource(service)))
        // A navigator over a bare Fragment and the throwing service mean only the view model's
        // in-memory state is exercised.
        val viewModel = YLPhotoFrameViewModel(app, YLFragmentNavigator(Fragment()), useCase)
        val shared = mutableListOf<String>()
        // Every callback but saveAndShare does nothing; shared collects the messages it receives.
        viewModel.callBack = object : YLPhotoFrameViewModel.CallBack {
            override fun changeCamera() = Unit
            override fun changeMode(isOpen: Boolean) = Unit
            override fun rotatePicture() = Unit
            override fun saveAndShare(message: String, analytics: YLAnalyticsEvent) {
                shared += message
            }
            override fun scrollList(left: Int, right: Int) = Unit
            override fun sendEventLibrary(analytics: YLAnalyticsEvent) = Unit
            override fun sendScreen(screenName: String, id: String?) = Unit
            override fun showErrorSnackbar() = Unit
            override fun takePicture(analytics: YLAnalyticsEvent) = Unit
        }
        // Each cell holds its own isSelected value, which the view model sets on selection.
        val red = YLPhotoFrameCell("red", "https://host.example/red.png", "Shared red", YLAnalyticsEvent())
        val blue = YLPhotoFrameCell("blue", "https://host.example/blue.png", "Shared blue", YLAnalyticsEvent())
        // The cells are set directly instead of loaded, so the selections below act on these two
        // objects.
        viewModel.cells.value = listOf(red, blue)

        viewModel.onSelectFrame(red, 0, 10)
        // Picking blue after red clears red's flag, so one frame is selected at a time, and
        // selectedFrameUrl follows the latest pick.
        viewModel.onSelectFrame(blue, 10, 20)
        assertFalse(red.isSelected.value!!)
        assertTrue(blue.isSelected.value!!)
        assertEquals("https://host.example/blue.png", viewModel.selectedFrameUrl.value)
        // The share takes its message from the selected cell, so only "Shared blue" is recorded.
        viewModel.onClickSaveAndShareButton()
        assertEquals(listOf("Shared blue"), shared)

        // A photo in the layout: back returns to the camera instead of closing the screen.
        viewModel.changeMode(false)
        viewModel.onKey()
        // isCameraMode holds a nullable Boolean, so it is compared to true rather than passed to
        // assertTrue.
        assertEquals(true, viewModel.isCameraMode.value)
    }
}

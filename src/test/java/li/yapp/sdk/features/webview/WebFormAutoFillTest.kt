package li.yapp.sdk.features.webview

import android.app.Application
import android.util.Base64
import android.webkit.WebView
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.fillFormFields
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules of the web form autofill: which saved fields go into which page, and how. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebFormAutoFillTest {
    /** The saved fields in memory (the app keeps them in an encrypted file). */
    private class MemoryStore : DataStore<Map<String, List<WebFormAutoCompleteField>>> {
        val state = MutableStateFlow<Map<String, List<WebFormAutoCompleteField>>>(emptyMap())
        override val data: Flow<Map<String, List<WebFormAutoCompleteField>>> = state
        override suspend fun updateData(
            transform: suspend (t: Map<String, List<WebFormAutoCompleteField>>) -> Map<String, List<WebFormAutoCompleteField>>,
        ): Map<String, List<WebFormAutoCompleteField>> = transform(state.value).also { state.value = it }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = WebFormAutoCompleteRepository(app, WebFormAutoCompleteDataStoreDataSource(MemoryStore()))
    private val client = object : YLCustomDetailFragment.BaseWebViewClient(repository) {
        override fun finish() {}
        override fun isExceptionUrl(url: String): Boolean = false
    }

    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.DEFAULT)

    @Test
    fun onlyTheListedFieldsOfTheSamePageAreFilledWithSpacesKept() = runBlocking {
        // saved without its query; a field the page does not list stays out
        repository.saveFields("https://shop.example/login?from=app", """{"token":"x1","nickname":"Ann Lee"}""")

        val page = WebView(app)
        fillFormFields(client, "https://shop.example/login/?next=1", arrayListOf("nickname"), page)
        val js = shadowOf(page).lastLoadedUrl
        assertTrue(js.contains("javascript:"))
        assertTrue(js.contains(b64("nickname")))
        // URL-encoded with %20 for the space, as decodeURIComponent reads it back
        assertTrue(js.contains(b64("Ann%20Lee")))
        assertFalse(js.contains(b64("x1")))

        // another page of the same site has nothing saved
        val other = WebView(app)
        fillFormFields(client, "https://shop.example/profile", arrayListOf("nickname"), other)
        assertNull(shadowOf(other).lastLoadedUrl)
    }
}

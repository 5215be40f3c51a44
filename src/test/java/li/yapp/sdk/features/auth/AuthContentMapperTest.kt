/*
 * Maps login content through AuthJSONMapper: once from the served file
 * data/login/api/content/login.json, and once from inline feeds that have no button colour or an
 * unknown colour name.
 */
package li.yapp.sdk.features.auth

import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import java.io.File
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
import li.yapp.sdk.model.remote.json.YLAuthJSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login screen's design read from the login content (categories by their scheme's last
 * segment): logo text and button colour as given, missing ones empty or no colour, a colour that is
 * not one an error.
 */
@RunWith(RobolectricTestRunner::class)
class AuthContentMapperTest {

    private val mapper = AuthJSONMapper(RuntimeEnvironment.getApplication())

    private fun content(json: String): YLAuthJSON = YLGsonUtil.gson().fromJson(json, YLAuthJSON::class.java)

    @Test
    fun theServedLoginContentGivesTheScreensDesign() {
        // The file path is relative to the test process's working directory.
        val auth = mapper.mapToEntity(content(File("data/login/api/content/login.json").readText()))
        assertEquals("Members only", auth.logoText)
        assertEquals(Color.parseColor("#2E7D32"), auth.buttonColor)
        // Content with no logo image gives an empty string, not null.
        assertEquals("", auth.logoImageUrl)
        assertEquals("login", auth.screenName)
        assertEquals("auth", auth.category)
    }

    @Test
    fun noButtonColourLeavesTheDefaultAndABadOneIsAnError() {
        // An empty category list yields no colour, so buttonColor is null.
        val plain = """{"feed": {"id": "login", "category": [], "analytics": {"screen-name": "s", "category": "c"}}}"""
        assertNull(mapper.mapToEntity(content(plain)).buttonColor)
        val bad = """{"feed": {"id": "login", "category": [{"_term": "leafgreen", "_scheme": "https://host.example/ns/button-color"}],
            "analytics": {"screen-name": "s", "category": "c"}}}"""
        // The AssertionError thrown below is not caught by the IllegalArgumentException handler,
        // so the test fails if the bad colour maps without error.
        try {
            mapper.mapToEntity(content(bad))
            throw AssertionError("a colour name that is not one was accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }
}

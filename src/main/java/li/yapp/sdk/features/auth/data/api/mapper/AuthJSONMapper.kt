/*
 * Turns the login content's JSON into the Auth settings the login screen draws: each look setting
 * is looked up by a fixed key among the feed's categories, while the feed id and analytics names
 * are copied straight across.
 */
package li.yapp.sdk.features.auth.data.api.mapper

import android.content.Context
import android.graphics.Color
import li.yapp.sdk.features.auth.data.Auth
import li.yapp.sdk.model.remote.json.YLAuthJSON

/**
 * Reads the login screen's settings from the categories of the login content.
 */
class AuthJSONMapper(private val context: Context) {

    /**
     * A malformed button colour throws IllegalArgumentException (Color.parseColor).
     */
    fun mapToEntity(json: YLAuthJSON): Auth {
        val feed = json.feed
        val category = feed.category
        // A missing key yields an empty string, so every text field of Auth is non-null even when
        // the content leaves it out.
        fun value(key: String): String = category.getCategoryValue(context, key).orEmpty()
        // An empty button colour becomes null, which the login screen answers with its own default
        // colour.
        return Auth(
            logoImageUrl = value(KEY_LOGO_IMAGE_URL),
            logoText = value(KEY_LOGO_TEXT),
            backgroundImageUrl = value(KEY_BACKGROUND_IMAGE_URL),
            backgroundVideoUrl = value(KEY_BACKGROUND_VIDEO_URL),
            buttonColor = value(KEY_BUTTON_COLOR).takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) },
            feedId = feed.id,
            screenName = feed.analytics.screenName,
            category = feed.analytics.category,
        )
    }

    companion object {
        private const val KEY_LOGO_IMAGE_URL = "logo-image-url"
        private const val KEY_LOGO_TEXT = "logo-text"
        private const val KEY_BACKGROUND_VIDEO_URL = "background-video-url"
        private const val KEY_BACKGROUND_IMAGE_URL = "background-image-url"
        private const val KEY_BUTTON_COLOR = "button-color"
    }
}

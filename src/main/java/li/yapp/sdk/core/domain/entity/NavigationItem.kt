package li.yapp.sdk.core.domain.entity

import android.net.Uri
import androidx.annotation.DrawableRes
import li.yapp.sdk.model.gson.YLContent

/**
 * One item of the tab bar, the More menu or the navigation bar buttons.
 */
data class NavigationItem(
    val type: Type,
    val title: String,
    val icon: Icon,
    val destination: Destination,
) {
    enum class Type {
        Normal,
        More,
    }

    /** The icon: images on the web (normal and selected) or a drawable of the app. */
    sealed class Icon {
        abstract val filterType: YLContent.Filter

        data class Web(
            val url: String,
            val selectedUrl: String,
            override val filterType: YLContent.Filter,
        ) : Icon()

        data class Resource(
            @DrawableRes val resId: Int,
            override val filterType: YLContent.Filter,
        ) : Icon()
    }

    /** Where the item leads: an address, the MIME type of what it serves, and extra data. */
    data class Destination(
        val url: Uri,
        val mimeType: String,
        val data: String,
    )
}

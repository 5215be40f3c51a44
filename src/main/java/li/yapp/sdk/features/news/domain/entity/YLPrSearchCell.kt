/*
 * Holds one row of the news search screen and forwards its tap: onClick passes the row's image
 * url, title and link to the Callback set last, and does nothing while none is set.
 */
package li.yapp.sdk.features.news.domain.entity

import androidx.annotation.ColorInt
import li.yapp.sdk.model.gson.YLLink

/**
 * One row of the news search screen: a search result or a history entry.
 */
class YLPrSearchCell(
    val type: CellType,
    val imageUrl: String,
    val title: String,
    val link: YLLink?,
    val designConfig: DesignConfig,
) {
    enum class CellType {
        SEARCH_RESULT,
        HISTORY,
    }

    /**
     * Every color defaults to 0 and the shadow rate to 0f when no value is given.
     */
    data class DesignConfig(
        val shadowRate: Float = 0f,
        @ColorInt val backgroundColor: Int = 0,
        @ColorInt val textColor: Int = 0,
        @ColorInt val textShadowColor: Int = 0,
        @ColorInt val dividerColor: Int = 0,
    )

    interface Callback {
        fun redirect(imageUrl: String, title: String?, link: YLLink?)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun onClick() {
        callback?.redirect(imageUrl, title, link)
    }
}

package li.yapp.sdk.features.webview.data.api

import android.content.Context
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed

/**
 * The settings of a web view screen: the first link of the feed is the page to open; the feed's
 * categories tell whether the page reloads on return and whether back goes back in the page.
 */
data class YLCustomDetailJSON(
    var feed: Feed = Feed(),
) {
    class Feed : YLCommonFeed<YLCommonEntry>() {
        fun getParsedCategory(context: Context): ParsedCategory = ParsedCategory(
            isAutoReloading = category.getCategoryValue(context, KEY_AUTO_RELOADING) == VALUE_TRUE,
            canGoBack = category.getCategoryValue(context, KEY_CAN_GO_BACK) == VALUE_TRUE,
        )
    }

    data class ParsedCategory(
        val isAutoReloading: Boolean,
        val canGoBack: Boolean,
    )

    companion object {
        private const val KEY_AUTO_RELOADING = "auto-reloading"
        private const val KEY_CAN_GO_BACK = "can-go-back"
        private const val VALUE_TRUE = "true"
    }
}

package li.yapp.sdk.model.gson

import android.content.Context

/**
 * The list of categories of a feed or an entry.
 */
class YLCategoryList : ArrayList<YLCategory>() {

    /**
     * The term of the first category whose scheme ends with "/ns/<key>" (for example
     * "notification?type"), or null.
     */
    fun getCategoryValue(context: Context, key: String): String? =
        firstOrNull { it.scheme.endsWith("/ns/$key") }?.term
}

/*
 * Holds the coupon detail response that Gson fills in. Most fields default to null, so readers
 * must handle a missing feed, entry list or category. The feed's category is parsed into a
 * YLCouponCategory only on request.
 */
package li.yapp.sdk.features.coupon.data.api

import android.content.Context
import java.util.Date
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * One coupon's detail: the feed is the coupon; its entries are the notes shown under it.
 */
class YLCouponDetailJSON {
    var feed: Feed? = null

    class Feed {
        var id: String = ""
        var title: String? = null
        var subtitle: String? = null
        var summary: String? = null
        var updated: Date? = null
        var link: List<YLLink> = emptyList()
        var content: YLContent? = null
        var category: YLCategoryList? = null
        var entry: List<Entry>? = null
        var state: YLCouponJSON.State? = null

        /**
         * Each call parses the category list again, with the given context, and builds a new
         * YLCouponCategory.
         */
        fun getParsedCategory(context: Context): YLCouponCategory =
            YLCouponCategory.parse(context, category)
    }

    class Entry {
        var title: String? = null
        var summary: String? = null
    }
}

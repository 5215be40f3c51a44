package li.yapp.sdk.features.coupon.data.api

import android.content.Context
import java.util.Date
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * The coupon list feed: one entry per coupon.
 */
class YLCouponJSON {
    var feed: Feed? = null

    class Feed {
        var id: String? = null
        var title: String? = null
        /** The label shown before each coupon's expiration. */
        var subtitle: String? = null
        var icon: String? = null
        var updated: Date? = null
        var link: List<YLLink> = emptyList()
        var category: YLCategoryList? = null
        var entry: List<Entry>? = null
        var state: State? = null
    }

    /** The texts shown on a used and on an expired coupon. */
    class State {
        var usedText: String? = null
        var expiredText: String? = null
    }

    class Entry {
        var id: String = ""
        var title: String? = null
        var summary: String? = null
        var link: List<YLLink>? = null
        var content: YLContent? = null
        var category: YLCategoryList? = null

        fun getParsedCategory(context: Context): YLCouponCategory =
            YLCouponCategory.parse(context, category)
    }
}

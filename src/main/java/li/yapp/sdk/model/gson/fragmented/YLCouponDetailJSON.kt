package li.yapp.sdk.model.gson.fragmented

import android.content.Context
import java.util.Date
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink

/**
 * One coupon's detail as the older coupon model reads it: the feed is the coupon, its entries are
 * the notes shown under it.
 */
class YLCouponDetailJSON {
    @JvmField var feed: Feed? = null

    class Feed {
        @JvmField var id: String = ""
        @JvmField var title: String? = null
        @JvmField var subtitle: String? = null
        @JvmField var summary: String? = null
        @JvmField var updated: Date? = null
        @JvmField var link: List<YLLink> = emptyList()
        @JvmField var content: YLContent? = null
        @JvmField var category: YLCategoryList? = null
        @JvmField var entry: List<Entry>? = null
        @JvmField var state: YLCouponJSON.State? = null

        fun getParsedCategory(context: Context): YLCouponJSON.ParsedCategory =
            YLCouponJSON.ParsedCategory.parse(context, category)
    }

    class Entry {
        @JvmField var title: String? = null
        @JvmField var summary: String? = null
    }
}

package li.yapp.sdk.model.gson.fragmented

import android.content.Context
import android.graphics.Color
import java.util.Date
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLISO8601Date

/**
 * The coupon list feed as the older coupon model reads it: one entry per coupon, each entry's
 * state and design carried in its categories (scheme ending in "/ns/<name>").
 */
class YLCouponJSON {
    @JvmField var feed: Feed? = null

    class Feed {
        @JvmField var id: String? = null
        @JvmField var title: String? = null
        /** The label shown before each coupon's expiration. */
        @JvmField var subtitle: String? = null
        @JvmField var icon: String? = null
        @JvmField var updated: Date? = null
        @JvmField var link: List<YLLink> = emptyList()
        @JvmField var category: YLCategoryList? = null
        @JvmField var entry: List<Entry>? = null
        @JvmField var state: State? = null
    }

    /** The texts shown on a used and on an expired coupon. */
    class State {
        @JvmField var usedText: String? = null
        @JvmField var expiredText: String? = null
    }

    class Entry {
        @JvmField var id: String = ""
        @JvmField var title: String? = null
        @JvmField var summary: String? = null
        @JvmField var link: List<YLLink>? = null
        @JvmField var content: YLContent? = null
        @JvmField var category: YLCategoryList? = null

        fun getParsedCategory(context: Context): ParsedCategory = ParsedCategory.parse(context, category)
    }

    /**
     * One coupon's categories read into values. Dates are epoch milliseconds; consumable is -1
     * when the coupon gives none.
     */
    class ParsedCategory(
        @JvmField val openDate: Long?,
        @JvmField val expiration: YLISO8601Date?,
        @JvmField val used: Boolean,
        @JvmField val lastuseddate: Long?,
        @JvmField val consumable: Int,
        @JvmField val available: Boolean,
        @JvmField val countdown: Int,
        @JvmField val in_countdown: Int,
        @JvmField val countdown_remaining_sec: Int,
        @JvmField val registration_required: Boolean,
        @JvmField val background_color: Int,
        @JvmField val title_color: Int,
        @JvmField val margin: Int,
    ) {
        companion object {
            fun parse(context: Context, categories: YLCategoryList?): ParsedCategory {
                val value = { key: String -> categories?.getCategoryValue(context, key) }
                val flag = { key: String -> value(key).let { it == "1" || it == "true" } }
                val color = { key: String ->
                    value(key)?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.TRANSPARENT
                }
                return ParsedCategory(
                    openDate = value("open_date")?.toLongOrNull(),
                    expiration = value("expiration")?.takeIf { it.isNotEmpty() }?.let { YLISO8601Date.parse(it) },
                    used = flag("used"),
                    lastuseddate = value("last_used_date")?.toLongOrNull(),
                    consumable = value("consumable")?.toIntOrNull() ?: -1,
                    available = flag("available"),
                    countdown = value("countdown")?.toIntOrNull() ?: 0,
                    in_countdown = value("in_countdown")?.toIntOrNull() ?: 0,
                    countdown_remaining_sec = value("countdown_remaining_sec")?.toIntOrNull() ?: 0,
                    registration_required = flag("registration_required"),
                    background_color = color("background_color"),
                    title_color = color("title_color"),
                    margin = value("margin")?.toIntOrNull() ?: 0,
                )
            }
        }
    }

    /**
     * The list's style flags, a bit set in the feed's "style" category (4: coupons can be marked
     * as favourite).
     */
    class CouponStyle(private val flags: Int) {
        fun has(flag: Int): Boolean = flags and flag != 0

        companion object {
            fun getStyleFromCategories(categories: YLCategoryList): CouponStyle =
                CouponStyle(categories.firstOrNull { it.scheme.endsWith("/ns/style") }?.term?.toIntOrNull() ?: 0)
        }
    }
}

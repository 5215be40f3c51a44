/*
 * Fetches the coupon list feed and, for each entry, updates the stored coupon through
 * repository.getCoupon, judging every coupon against the feed's update time. Coupons that are
 * unavailable or already ended are dropped, and the rest become YLCouponCell values carrying
 * texts, favourite icons, used state and either a countdown or an expiration text. A failure from
 * the repository is passed on as the result's failure. With an empty feed the result has no title
 * and no id.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import java.text.SimpleDateFormat
import java.util.Date
import li.yapp.sdk.R
import li.yapp.sdk.features.coupon.data.YLCouponRepository
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.YLCouponData
import li.yapp.sdk.features.coupon.domain.YLCouponExpiration
import li.yapp.sdk.model.gson.YLLink

/**
 * Builds the coupon list from the feed and records coupon use.
 */
class YLCouponUseCase(
    private val application: Application,
    private val repository: YLCouponRepository,
) {
    /**
     * Tag name for this use case.
     */
    companion object {
        const val TAG = "YLCouponUseCase"
    }

    /**
     * Only coupons that are available and not ended are listed. [favoriteIds] marks the
     * member's favourites. With no feed the list is empty with no title and id.
     */
    suspend fun reloadData(requestUrl: String, favoriteIds: Set<String>): Result<YLCouponData> =
        repository.reloadData(requestUrl, emptyMap()).map { cacheable ->
            val feed = cacheable.get().feed ?: return@map YLCouponData(emptyList(), null, null)
            // Every coupon in one load is measured against the same instant, the feed's update
            // time; device time is used only when the feed gives none.
            val now = feed.updated ?: Date()
            // An empty icon URL means no favourite button and no selected icon.
            val iconUrl = feed.icon ?: ""
            // "a/icon.png" is shown as "a/icon-selected.png" while the coupon is a favourite.
            val selectedIconUrl = if (iconUrl.isEmpty()) "" else iconUrl.replace(Regex("\\.png$"), "-selected.png")
            // The pattern comes from a string resource, so the date layout follows the app's
            // language.
            val usedDateFormat = SimpleDateFormat(application.getString(R.string.coupon_used_date_format))
            // Cells keep the feed's order; an entry mapped to null is left out.
            val cells = feed.entry.orEmpty().mapNotNull { entry ->
                val coupon = repository.getCoupon(entry, now)
                // The coupon's state is updated by getCoupon before this check, so even a coupon
                // that is hidden now has its state brought up to date.
                if (!coupon.isAvailable || coupon.isEnd) return@mapNotNull null
                // Parsed per entry because the countdown and registration fields differ from
                // coupon to coupon.
                val category = entry.getParsedCategory(application)
                // A running countdown trusts only the server's flag.
                val isUsed = if (category.countdown && category.inCountdown) category.used else coupon.isUsed
                // While a countdown runs, the remaining seconds replace the coupon's own
                // expiration both in the text and in the short flag.
                val countdownShown = category.countdown && category.inCountdown
                YLCouponCell(
                    coupon = coupon,
                    title = entry.title ?: "",
                    imageUrl = entry.content?._src ?: "",
                    iconUrl = iconUrl,
                    selectedIconUrl = selectedIconUrl,
                    link = entry.link?.firstOrNull() ?: YLLink(),
                    // The favourite button is drawn with the feed icon, so without one there is none.
                    showFavorite = iconUrl.isNotEmpty(),
                    isFavorite = favoriteIds.contains(coupon.id),
                    isCountdownCoupon = category.countdown,
                    inCountdown = category.inCountdown,
                    countdownRemainingSec = category.countdownRemainingSec,
                    isUsed = isUsed,
                    usedDate = if (isUsed) usedDateFormat.format(Date(coupon.lastUsedDate)) else "",
                    usedText = feed.state?.usedText ?: "",
                    expiredText = feed.state?.expiredText ?: "",
                    expirationDateLabel = feed.subtitle ?: "",
                    expirationDate = if (countdownShown) {
                        // The countdown's remaining seconds are turned into the remaining-time
                        // text.
                        YLCouponExpiration.remainText(application, category.countdownRemainingSec.toLong())
                    } else {
                        // Outside a countdown the text comes from the stored coupon's expiration.
                        YLCouponExpiration.expirationText(application, coupon)
                    },
                    isExpirationShort = if (countdownShown) {
                        // Less than a day counts as short: 86399 seconds is short, while 86400
                        // seconds (24 × 3600) is not.
                        category.countdownRemainingSec < 24 * 3600
                    } else {
                        // Outside a countdown the stored coupon decides whether its expiration is
                        // short.
                        YLCouponExpiration.isShort(coupon)
                    },
                    registrationRequired = category.registrationRequired,
                    registrationLinks = feed.link.filter { it._rel == "alternate" },
                )
            }
            // The list carries the feed's own title and id alongside the cells.
            YLCouponData(cells, feed.title, feed.id)
        }

    /**
     * The result is the repository's own, passed through unchanged.
     */
    suspend fun useCoupon(couponId: String): Result<Unit> = repository.useCoupon(couponId)
}

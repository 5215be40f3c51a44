/*
 * Loads one coupon's detail feed, updates the repository's stored state for that coupon from it,
 * and turns the feed plus that state into a YLCouponDetailCell for the screen. Inside reloadData
 * the order matters: the repository's getCoupon step runs before toCell, which reads the coupon
 * back through repository.coupon. Coupon use is passed straight to the repository.
 */
package li.yapp.sdk.features.coupon.domain.usecase

import android.app.Application
import java.text.SimpleDateFormat
import java.util.Date
import li.yapp.sdk.R
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponExpiration

/**
 * Builds one coupon's detail from its feed and records its use.
 */
internal class YLCouponDetailUseCase(
    private val application: Application,
    private val repository: YLCouponDetailRepository,
) {
    /**
     * Tag name for this use case.
     */
    companion object {
        const val TAG = "YLCouponDetailUseCase"
    }

    /**
     * Fails when the server answers without a coupon, or when the coupon's state cannot be
     * brought up to date.
     */
    suspend fun reloadData(url: String): Result<YLCouponDetailCell> =
        repository.reloadData(url, emptyMap()).mapCatching { data ->
            val json = (data as li.yapp.sdk.core.domain.util.Cacheable<*>).get() as YLCouponDetailJSON
            // mapCatching turns this exception into a failed Result, so a feed without a coupon
            // reaches the caller as a failure rather than a crash.
            val feed = json.feed ?: throw IllegalStateException("no coupon in $url")
            // getOrThrow rethrows the repository's failure inside mapCatching so it becomes this
            // call's failure; the returned value itself is not needed.
            repository.getCoupon(feed).getOrThrow()
            toCell(feed)
        }

    /**
     * The result is the repository's own, passed through unchanged.
     */
    suspend fun useCoupon(couponId: String): Result<Unit> = repository.useCoupon(couponId)

    /**
     * Reads the stored coupon by the feed's id and combines it with the parsed category and the
     * feed's texts.
     */
    private fun toCell(feed: YLCouponDetailJSON.Feed): YLCouponDetailCell {
        val category = feed.getParsedCategory(application)
        val coupon = repository.coupon(feed.id)
        // While a countdown coupon is counting, the server's used flag wins over the one kept on
        // the device.
        val isUsed = if (category.countdown && category.inCountdown) category.used else coupon.isUsed
        // The pattern comes from a string resource, so each language can carry its own date
        // layout.
        val usedDateFormat = SimpleDateFormat(application.getString(R.string.coupon_used_date_format))
        // Missing texts become empty strings; usedDate stays empty unless the coupon counts as
        // used, and information holds one title and summary pair per feed entry, empty when there
        // are none.
        return YLCouponDetailCell(
            coupon = coupon,
            title = feed.title ?: "",
            summary = feed.summary ?: "",
            imageUrl = feed.content?._src ?: "",
            couponCode = category.couponCode,
            expirationDateLabel = feed.subtitle ?: "",
            expirationDate = YLCouponExpiration.expirationText(application, coupon),
            isUsed = isUsed,
            usedDate = if (isUsed) usedDateFormat.format(Date(coupon.lastUsedDate)) else "",
            usedText = feed.state?.usedText ?: "",
            expiredText = feed.state?.expiredText ?: "",
            isCountdownCoupon = category.countdown,
            inCountdown = category.inCountdown,
            countdownRemainingSec = category.countdownRemainingSec,
            registrationRequired = category.registrationRequired,
            information = feed.entry.orEmpty().map { (it.title ?: "") to (it.summary ?: "") },
        )
    }
}

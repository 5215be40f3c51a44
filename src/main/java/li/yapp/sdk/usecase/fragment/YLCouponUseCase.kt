/*
 * Turns a coupon feed from the repository into a list of coupon cells ready for display, and
 * passes coupon-use requests on to the repository. reloadData maps the feed JSON entry by entry.
 * For each entry it waits for the stored coupon record and drops coupons that are unavailable or
 * ended. It then works out texts, visibilities and colors from three sources: the coupon, the
 * entry's parsed design category and the feed itself. Those values are written onto a YLCouponCell
 * and its DesignConfig. The companion's color constants feed both the DesignConfig constructor and
 * the per-field values, and getCouponImageResourceId picks a fixed background for cells that have
 * no image.
 */
package li.yapp.sdk.usecase.fragment

import android.app.Application
import android.graphics.Color
import android.view.View

import io.reactivex.Completable
import io.reactivex.Single

import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.data.YLCouponCell
import li.yapp.sdk.model.data.YLCouponData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON
import li.yapp.sdk.repository.fragment.YLCouponRepository

/**
 * Keeps the Application for string resources and registration checks, and the repository for both
 * loading the feed and looking up each coupon.
 */
internal class YLCouponUseCase constructor(
    private val application: Application,
    private val repository: YLCouponRepository
) {
    /**
     * Becomes an empty map when the application is not a YLApplication or has no config.
     */
    private val config = (application as? YLApplication)?.config?.toMap() ?: emptyMap()

    /**
     * Sends no extra parameters with the request. A missing feed gives empty data with a null
     * title and id. A feed without updated or category gives its title and id with no cells.
     */
    fun reloadData(requestUrl: String): Single<YLCouponData> =
        repository
            .reloadData(requestUrl, emptyMap())
            .map { json ->
                val cells = mutableListOf<YLCouponCell>()

                json.feed?.let { feed ->
                    val updated = feed.updated
                    val category = feed.category

                    if (updated != null && category != null) {
                        // Only the feed's links whose rel is "alternate" are kept, and every cell
                        // gets the same list.
                        val link = feed.link.filter { it._rel == "alternate" }
                        val couponStyle = YLCouponJSON.CouponStyle.getStyleFromCategories(category)

                        // Each coupon lookup is waited on with blockingGet inside map, so entries
                        // resolve one after another on the thread running the map.
                        feed.entry?.forEach { entry ->
                            val coupon: YLCoupon = repository.getCoupon(entry, updated).blockingGet()

                            // Only coupons that are available and not yet ended are listed
                            if (coupon.isAvailable && !coupon.isEnd) {
                                val designJson = entry.getParsedCategory(application)
                                val imageUrl = entry.content?._src ?: ""
                                // Exactly one of the image and the generated text-only background
                                // is visible, chosen by whether imageUrl is empty.
                                val imageVisibility = if (imageUrl.isEmpty()) View.GONE else View.VISIBLE
                                val textOnlyImageId = getCouponImageResourceId(coupon.id)
                                val textOnlyImageVisibility = if (imageUrl.isEmpty()) View.VISIBLE else View.GONE
                                val title = entry.title ?: ""
                                // The title shows only when both a title and an image exist, so
                                // text-only cells never show it here.
                                val titleVisibility =
                                    if (title.isNotEmpty() && imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
                                val iconUrl = feed.icon ?: ""
                                // "icon.png" becomes "icon-selected.png". A URL that does not end
                                // in .png stays unchanged.
                                val selectedIconUrl =
                                    if (iconUrl.isEmpty()) "" else iconUrl.replace(Regex("\\.png$"), "-selected.png")
                                // The favorite control depends only on whether the feed's category
                                // style has 4.
                                val favoriteVisibility = if (couponStyle.has(4)) View.VISIBLE else View.GONE
                                val isCountdownCoupon = designJson.countdown == 1
                                val inCountdown = designJson.in_countdown == 1
                                val countdownRemainingSec = designJson.countdown_remaining_sec
                                val isConsumable = designJson.consumable == 1
                                // A countdown coupon that is running trusts only the design's used
                                // flag, and one not yet started uses the stored coupon. A
                                // consumable coupon counts as used if either source says so.
                                val isUsed = when {
                                    isCountdownCoupon -> if (inCountdown) designJson.used else coupon.isUsed
                                    isConsumable -> coupon.isUsed || designJson.used
                                    else -> coupon.isUsed
                                }
                                val expirationDateLabel = feed.subtitle ?: ""
                                val expirationDate = if (isCountdownCoupon && inCountdown) {
                                    // With 90061 seconds left, days is 1, so the days string is
                                    // shown. With 3725 seconds left, days is 0 and the hours
                                    // string gets 1 h, 2 min and 5 s.
                                    val days = countdownRemainingSec / 86400
                                    val hours = countdownRemainingSec / 3600 % 24
                                    val minutes = countdownRemainingSec / 60 % 60
                                    val seconds = countdownRemainingSec % 60
                                    if (days > 0) {
                                        application.getString(R.string.coupon_remain_days, days)
                                    } else {
                                        application.getString(R.string.coupon_remain_hours, hours, minutes, seconds)
                                    }
                                } else {
                                    // Outside a running countdown, the coupon's own expiry message
                                    // is used, or an empty string.
                                    coupon.expiredMessage ?: ""
                                }
                                // Short remaining time (less than a day) is highlighted
                                val expirationDateColor =
                                    if ((coupon.type != YLCoupon.Type.REMAIN || coupon.remain >= 86400000) &&
                                        (!isCountdownCoupon || !inCountdown || countdownRemainingSec >= 86400)
                                    ) {
                                        // The normal color needs two things. The coupon must not
                                        // be REMAIN type, or must have at least 86400000 left, and
                                        // there must be no running countdown, or at least 86400 s
                                        // left. For example, a running countdown with 3600 s left
                                        // gets the short-time color.
                                        COLOR_EXPIRATION_DATE
                                    } else {
                                        COLOR_EXPIRATION_DATE_SHORT_TIME
                                    }
                                val usedDate = if (isUsed) {
                                    // The format pattern comes from a string resource and is
                                    // applied to lastUsedDate. Unused coupons get an empty string.
                                    SimpleDateFormat(application.getString(R.string.coupon_used_date_format))
                                        .format(Date(coupon.lastUsedDate))
                                } else {
                                    ""
                                }
                                val usedText = feed.state?.usedText ?: ""
                                val expiredText = feed.state?.expiredText ?: ""
                                // INVISIBLE, not GONE, so the used label keeps its space in the
                                // layout while hidden.
                                val usedVisibility = if (isUsed) View.VISIBLE else View.INVISIBLE
                                // The used mask takes priority over the registration mask. 0
                                // stands for no mask and hides the mask view.
                                val maskColor = when {
                                    isUsed -> COLOR_MASK_USED
                                    // A new YLDefaultManager is made here and again below just to
                                    // read registered.
                                    designJson.registration_required &&
                                        !YLDefaultManager(application).registered -> COLOR_MASK_REGISTRATION
                                    else -> 0
                                }
                                val maskVisibility = if (maskColor != 0) View.VISIBLE else View.GONE
                                val registrationRequired = designJson.registration_required
                                // The registration prompt is hidden once a coupon is used, even if
                                // registration is still required and missing.
                                val registrationVisibility =
                                    if (!isUsed && registrationRequired &&
                                        !YLDefaultManager(application).registered
                                    ) {
                                        View.VISIBLE
                                    } else {
                                        View.GONE
                                    }
                                // Uses the entry's first link, or an empty YLLink when the entry
                                // has none.
                                val targetLink = entry.link?.getOrNull(0) ?: YLLink()

                                // The constructor gets the base colors, and the per-cell colors
                                // are set on its fields below.
                                val designConfig = YLCouponCell.DesignConfig(
                                    COLOR_EXPIRATION_DATE,
                                    COLOR_EXPIRATION_DATE_SHORT_TIME,
                                    COLOR_MASK_USED,
                                    COLOR_MASK_REGISTRATION
                                )
                                // The title background and text colors come from the entry's
                                // design category. The other colors are companion constants or
                                // values worked out above.
                                designConfig.titleBackgroundColor.j(designJson.background_color)
                                designConfig.titleColor.j(designJson.title_color)
                                designConfig.titleNoImageColor.j(COLOR_TITLE_NO_IMAGE)
                                designConfig.expirationBackgroundColor.j(COLOR_EXPIRATION_BACKGROUND)
                                designConfig.expirationLabelColor.j(COLOR_EXPIRATION_LABEL)
                                designConfig.expirationDateColor.j(expirationDateColor)
                                designConfig.usedLabelColor.j(COLOR_USED_LABEL)
                                designConfig.usedDateColor.j(COLOR_USED_DATE)
                                designConfig.maskColor.j(maskColor)
                                designConfig.registrationBackgroundColor.j(COLOR_REGISTRATION_BACKGROUND)
                                designConfig.registrationMessageColor.j(COLOR_REGISTRATION_MESSAGE)
                                designConfig.registrationLinkColor.j(COLOR_REGISTRATION_LINK)

                                // The constructor takes the fixed data, and the displayed values
                                // are set on the cell's fields afterwards.
                                val cell = YLCouponCell(
                                    coupon,
                                    designJson.margin,
                                    iconUrl,
                                    selectedIconUrl,
                                    isCountdownCoupon,
                                    inCountdown,
                                    countdownRemainingSec,
                                    usedText,
                                    expiredText,
                                    registrationRequired,
                                    link,
                                    targetLink,
                                    designConfig
                                )
                                cell.imageUrl.j(imageUrl)
                                cell.imageVisibility.j(imageVisibility)
                                cell.textOnlyImageId.j(textOnlyImageId)
                                cell.textOnlyImageVisibility.j(textOnlyImageVisibility)
                                cell.title.j(title)
                                cell.titleVisibility.j(titleVisibility)
                                cell.favoriteVisibility.j(favoriteVisibility)
                                cell.expirationDateLabel.j(expirationDateLabel)
                                cell.expirationDate.j(expirationDate)
                                cell.usedDate.j(usedDate)
                                cell.usedVisibility.j(usedVisibility)
                                cell.usedLabelText.j(usedText)
                                cell.maskVisibility.j(maskVisibility)
                                cell.registrationVisibility.j(registrationVisibility)
                                cells.add(cell)
                            }
                        }

                        YLCouponData(cells, feed.title, feed.id)
                    } else {
                        YLCouponData(cells, feed.title, feed.id)
                    }
                } ?: YLCouponData(mutableListOf(), null, null)
            }

    /**
     * Passes straight to the repository and changes no state here.
     */
    fun useCoupon(couponId: String): Completable =
        repository.useCoupon(couponId)

    // Picks one of the background images, seeded by the last 8 characters of the coupon id
    private fun getCouponImageResourceId(id: String?): Int {
        // A null id becomes all zeros, and a short id is left-padded with zeros. For example,
        // "abc" becomes "00000abc", and a longer id keeps only its last 8 characters.
        val partialId = when {
            id == null -> "00000000"
            id.length >= 8 -> id.substring(id.length - 8, id.length)
            else -> {
                val padded = "00000000$id"
                padded.substring(padded.length - 8, padded.length)
            }
        }
        // 8 characters give at least 8 bytes, so the long is read from the first 8 bytes. The same
        // id always yields the same seed.
        val seed = ByteBuffer.wrap(partialId.toByteArray()).long
        // A seeded Random gives a fixed result for each id, and nextInt(5) returns 0 to 4, so the
        // else branch is never taken.
        return when (Random(seed).nextInt(5)) {
            0 -> R.drawable.bg_coupon_01
            1 -> R.drawable.bg_coupon_02
            2 -> R.drawable.bg_coupon_03
            3 -> R.drawable.bg_coupon_04
            4 -> R.drawable.bg_coupon_05
            else -> R.drawable.bg_coupon_01
        }
    }

    companion object {
        private val TAG: String = YLCouponUseCase::class.java.simpleName

        private val COLOR_TITLE_NO_IMAGE = Color.parseColor("#FFFFFFFF")
        private val COLOR_EXPIRATION_BACKGROUND = Color.parseColor("#FFFFFFFF")
        /**
         * These three colors are not private, so code elsewhere can use the same expiration
         * colors.
         */
        val COLOR_EXPIRATION_LABEL = Color.parseColor("#FF999999")
        val COLOR_EXPIRATION_DATE = Color.parseColor("#FF333333")
        val COLOR_EXPIRATION_DATE_SHORT_TIME = Color.parseColor("#FFFF0000")
        private val COLOR_MASK_USED = Color.parseColor("#32000000")
        private val COLOR_USED_LABEL = Color.parseColor("#FF333333")
        private val COLOR_USED_DATE = Color.parseColor("#FF999999")
        private val COLOR_REGISTRATION_BACKGROUND = Color.parseColor("#CCFFFFFF")
        private val COLOR_MASK_REGISTRATION = Color.parseColor("#32000000")
        private val COLOR_REGISTRATION_MESSAGE = Color.parseColor("#FF666666")
        private val COLOR_REGISTRATION_LINK = Color.parseColor("#FF333333")
    }
}

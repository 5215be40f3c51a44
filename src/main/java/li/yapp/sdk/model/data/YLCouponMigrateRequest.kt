/*
 * Request body for migrating a coupon's open date; Gson writes openDate and usedDate as open_date
 * and used_date, and the companion turns epoch millis into those date strings.
 */
package li.yapp.sdk.model.data

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * クーポン開封日移行時リクエスト
 */
data class YLCouponMigrateRequest(
    val urn: String,
    @SerializedName("open_date")
    val openDate: String,
    @SerializedName("used_date")
    val usedDate: String
){
    companion object {
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Formats in UTC, so 0 millis gives 1970-01-01 00:00:00 whatever the device zone.
         */
        fun convertParamDate(millis: Long): String {
            return sdf.format(Date(millis))
        }
    }
}

package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * One record sent to the data hub: who sent it (device, app, activation) and the event or screen
 * view itself, as the JSON text of a [Data] stored when it happened.
 */
data class YLAnalyticsRequest(
    @SerializedName("udid") val udid: String,
    @SerializedName("sku") val sku: String?,
    @SerializedName("activation_code") val activationCode: String,
    @SerializedName("data") val dataJson: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("device_info") val deviceInfoData: String,
    @SerializedName("app_version") val appVersionName: String,
    @SerializedName("ad_id") val adId: String,
) {
    /** An event (category, action, label, value) or a screen view (screen, previous screen). */
    data class Data(
        @SerializedName("category") val category: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("value") val value: Long? = null,
        @SerializedName("screen_name") val screenName: String? = null,
        @SerializedName("screen_name_id") val screenNameId: String? = null,
        @SerializedName("prev_screen_name") val prevScreenName: String? = null,
        @SerializedName("prev_screen_name_id") val prevScreenNameId: String? = null,
        @SerializedName("effective_info") val effectiveInfo: String? = null,
    )
}

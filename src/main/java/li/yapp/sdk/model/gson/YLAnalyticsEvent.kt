/*
 * Gson reads an entry's event from its category, action, label and "screen-name" keys, and each
 * defaults to an empty string when the key is missing.
 */
package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * The analytics event attached to an entry.
 */
open class YLAnalyticsEvent(
    @SerializedName("category") var category: String = "",
    @SerializedName("action") var action: String = "",
    @SerializedName("label") var label: String = "",
    @SerializedName("screen-name") var screenName: String = "",
) {
    /**
     * Unlike the other fields, value stays null when the JSON has no "value" key.
     */
    @SerializedName("value") var value: String? = null
}

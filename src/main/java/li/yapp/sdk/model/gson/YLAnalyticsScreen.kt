package li.yapp.sdk.model.gson

import com.google.gson.annotations.SerializedName

/**
 * The analytics screen attached to a feed.
 */
open class YLAnalyticsScreen(
    @SerializedName("screen-name") var screenName: String = "",
    @SerializedName("category") var category: String = "",
)

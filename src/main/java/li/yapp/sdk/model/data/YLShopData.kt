/*
 * Holds one shop screen's data in a data class, with defaults for every constructor property, so
 * YLShopData() builds an empty instance.
 */
package li.yapp.sdk.model.data

import li.yapp.sdk.model.gson.YLAnalyticsScreen

/**
 * analytics is the only var property, so it can be reassigned after construction.
 */
data class YLShopData(
val signature: String = "",
val id: String = "",
val title: String = "",
val cells: List<YLShopCell> = ArrayList(),
val favoriteIcon: String = "",
var analytics: YLAnalyticsScreen = YLAnalyticsScreen(),
val designConfig: DesignConfig = DesignConfig()
) {
    /**
     * Color settings stored as Ints, each 0 unless passed in.
     */
    data class DesignConfig(
        val contentBackgroundColor: Int = 0,
        val searchBarBackgroundColor: Int = 0,
        val searchBarButtonColor: Int = 0,
        val searchBarIconColor: Int = 0,
        val searchBarTextBoxColor: Int = 0,
        val cancelButtonTextColor: Int = 0,
        val sectionBackgroundColor: Int = 0,
        val sectionTextColor: Int = 0,
    )
}

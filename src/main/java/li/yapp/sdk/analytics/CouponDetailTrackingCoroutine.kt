/*
 * Reports one coupon detail screen view to several analytics destinations, one after another, each
 * call receiving the screen name, the screen id or the COUPON_DETAIL_BASIC screen constant.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.analytics.constants.AnalyticsScreen

class CouponDetailTrackingCoroutine(
    private val screenId: String,
    private val screenName: String,
    private val activity: Activity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        //Yappli
        AnalyticsManager.sendScreenTrackingForYappli(
            screenId,
            screenName
        )

        //Standard
        AnalyticsManager.sendScreenTrackingForStandardServices(
            activity,
            AnalyticsScreen.COUPON_DETAIL_BASIC,
            customDimensions = null,
            screenTitle = screenName
        )

        // The activity-based call is the only one given the screen id together with the screen
        // constant.
        AnalyticsManager.sendScreenTrackingForActivity(
            activity,
            AnalyticsScreen.COUPON_DETAIL_BASIC,
            screenId
        )

        // Passes null as the second argument, as the standard-services call does for its custom
        // dimensions.
        AnalyticsManager.sendScreenTrackingForScreenName(
            screenName,
            null
        )
    }
}

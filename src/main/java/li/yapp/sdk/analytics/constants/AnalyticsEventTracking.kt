/*
 * Lists six tracked events. Each constant ties one event key to one category and action pair. Of
 * the six, only BOOK_DETAIL_PURCHASE names a screen.
 */
package li.yapp.sdk.analytics.constants

/**
 * 送信するイベントの定義
 *
 * @property screen イベントが起きる画面名（Firebaseに送る）。画面に結びつかないイベントはnull
 * @property key Karte, Repro などに送るイベント名
 * @property category YappliHubに送るカテゴリ
 * @property action YappliHubに送るアクション
 */
enum class AnalyticsEventTracking(
    val screen: String?,
    val key: String,
    val category: String,
    val action: String,
) {
    GEO_PUSH_NOTIFY(null, "geo_push_notify", "GeoPush", "Notify"),
    PUSH_DETAIL(null, "push_detail", "Push", "Detail"),
    WELDETOR_PRIZE_DISPLAY(null, "weldetor_prize_display", "Stamp", "PrizeDisplay"),
    WELDETOR_COMPLETE(null, "weldetor_complete", "Stamp", "Complete"),
    GPS_CHECKIN(null, "gps_checkin", "Checkin", "GPS"),
    /**
     * Takes its screen name from AnalyticsScreen.BOOK_DETAIL, so changing that screen's name
     * changes this event's screen too.
     */
    BOOK_DETAIL_PURCHASE(AnalyticsScreen.BOOK_DETAIL.screenName, "book_detail_purchase", "BookDetail", "Purchase"),
}

/*
 * Names ten tracked screens, each with a snake_case name. AnalyticsEventTracking reuses
 * BOOK_DETAIL's name, so screen tracking and event tracking report the same string.
 */
package li.yapp.sdk.analytics.constants

/**
 * 画面トラッキングで送る画面の定義
 *
 * @property screenName 各サービスに送る画面名
 */
enum class AnalyticsScreen(val screenName: String) {
    BIO("bio"),
    BOOK_DETAIL("book_detail"),
    VIDEO_PLAY("video_play"),
    PHOTO_ALBUM("photo_album"),
    PHOTO_MASTER("photo_master"),
    VIDEO_WINDOW("video_window"),
    INTRODUCTION("introduction"),
    COUPON_DETAIL_BASIC("coupon_detail_basic"),
    SCROLL_MENU("scroll_menu"),
    WELDETOR("weldetor"),
}

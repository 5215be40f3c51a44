/*
 * Sends screen views and events from one companion object to the data hub proxy, Firebase, Karte
 * and Repro. Each screen helper goes through sendScreen, which logs a Firebase screen_view, sends
 * a view to Karte and Repro, records the title as the current screen and sends to the hub on a
 * background scope. Events go through sendEvent, which prefixes a date to the label when one is
 * given, picks a screen name and sends to the two proxies, Karte and Repro. The recorded screen
 * name is shared state: an event with no screen of its own takes the title of the last screen
 * recorded.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro
import java.util.Date
import java.util.TimeZone

/**
 * 画面トラッキングとイベントトラッキングの窓口
 *
 * YappliHub（[YappliDataHubProxy]）、Firebase（[FirebaseAnalyticsProxy]）、Karte、Repro に送る。
 * 2つのプロキシはアプリ起動時にDIのコンポーネントから設定される。未設定の間はそのサービスへは送らない。
 */
class AnalyticsManager {

    companion object {
        private const val TAG = "AnalyticsManager"

        private const val PARAM_SCREEN_ID = "screen_id"
        private const val PARAM_NOTIFICATION_ID = "notification_id"
        private const val PARAM_TITLE = "title"
        private const val PARAM_URL = "url"

        // Firebase Analytics の画面表示イベントと、そのパラメータ名
        private const val FIREBASE_EVENT_SCREEN_VIEW = "screen_view"
        private const val FIREBASE_PARAM_SCREEN_NAME = "screen_name"
        private const val FIREBASE_PARAM_SCREEN_CLASS = "screen_class"

        /**
         * Both proxies are plain mutable fields read at each send, so a proxy set later only
         * affects sends made after that point.
         */
        var yappliDataHubProxy: YappliDataHubProxy? = null
        var firebaseAnalyticsProxy: FirebaseAnalyticsProxy? = null

        /**
         * 最後に表示された画面名。イベントをFirebaseに送るときの画面名になる
         */
        private var currentScreenName: String? = null
        /**
         * Set together with currentScreenName, only by sendScreenTrackingForScreenName.
         */
        private var currentScreenNameId: String? = null

        /**
         * 送信は画面の処理を待たせないよう、アプリ全体で1つのスコープで行う
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        // ---- 画面トラッキング ----

        /**
         * YappliHubに画面表示を送る
         */
        suspend fun sendScreenTrackingForYappli(screenId: String?, screenName: String?) {
            LogInstrumentation.d(TAG, "[sendScreenTrackingForYappli] screenId=$screenId, screenName=$screenName")
            // The proxy takes the name before the id, the reverse of this method's parameter
            // order.
            yappliDataHubProxy?.sendScreenTracking(screenName, screenId)
        }

        /**
         * Firebaseに画面表示（screen_view）を送る
         *
         * @param customDimensions 画面表示に加えて送るパラメータ
         */
        fun sendScreenTrackingForStandardServices(
            activity: Activity,
            screen: AnalyticsScreen,
            customDimensions: Map<String, String>?,
            screenTitle: String?,
        ) {
            val params = Bundle().apply {
                // screen_name prefers the caller's title and falls back to the enum's name, while
                // screen_class is always the enum's name. Custom dimensions are put afterwards, so
                // a dimension with the same key overrides either value.
                putString(FIREBASE_PARAM_SCREEN_NAME, screenTitle ?: screen.screenName)
                putString(FIREBASE_PARAM_SCREEN_CLASS, screen.screenName)
                customDimensions?.forEach { (key, value) -> putString(key, value) }
            }
            FirebaseAnalytics.getInstance(activity).logEvent(FIREBASE_EVENT_SCREEN_VIEW, params)
        }

        /**
         * Karte と Repro に画面表示を送る
         */
        fun sendScreenTrackingForActivity(activity: Activity, screen: AnalyticsScreen, screenId: String?) {
            val values = mutableMapOf<String, Any>()
            // screen_id is added only when an id is given; otherwise Karte and Repro receive an
            // empty map.
            screenId?.let { values[PARAM_SCREEN_ID] = it }
            YLKarteTracker.view(activity, screen.screenName, values)
            YLRepro.track(screen.screenName, values)
        }

        /**
         * 現在の画面名を記録する。以後のイベントはこの画面で起きたものとして送る
         */
        fun sendScreenTrackingForScreenName(screenName: String?, screenNameId: String?) {
            currentScreenName = screenName
            currentScreenNameId = screenNameId
        }

        /** The stamp card; its feed's id tells the cards apart. */
        fun sendScreenTrackingForWeldeTor(activity: Activity, title: String, id: String) {
            sendScreen(activity, AnalyticsScreen.WELDETOR, title, id)
        }

        fun sendScreenTrackingForBio(activity: Activity, title: String, id: String) {
            sendScreen(activity, AnalyticsScreen.BIO, title, id)
        }

        fun sendScreenTrackingForBookDetail(activity: Activity, title: String, path: String?) {
            sendScreen(activity, AnalyticsScreen.BOOK_DETAIL, title, path)
        }

        /** A page of a scroll menu; the link of its item tells the pages apart. */
        fun sendScreenTrackingForScrollMenu(activity: Activity, title: String, url: String) {
            sendScreen(activity, AnalyticsScreen.SCROLL_MENU, title, url)
        }

        fun sendScreenTrackingForVideoPlay(activity: Activity, title: String, id: String) {
            sendScreen(activity, AnalyticsScreen.VIDEO_PLAY, title, id)
        }

        fun sendScreenTrackingForVideoWindow(activity: Activity, title: String, id: String) {
            sendScreen(activity, AnalyticsScreen.VIDEO_WINDOW, title, id)
        }

        fun sendScreenTrackingForPhotoAlbum(activity: Activity, title: String, id: String) {
            sendScreen(activity, AnalyticsScreen.PHOTO_ALBUM, title, id)
        }

        fun sendScreenTrackingForPhotoMaster(activity: Activity, title: String, id: String) {
            sendScreen(activity, AnalyticsScreen.PHOTO_MASTER, title, id)
        }

        /**
         * イントロダクション（ウェルカム）画面のページ表示。ページのURLで画面を区別する
         */
        fun sendScreenTrackingForIntroduction(activity: Activity, url: String) {
            // The page URL serves both as the id and as a "url" dimension on the Firebase
            // screen_view, while the title is always the screen's own name, so every introduction
            // page shares one title.
            sendScreen(activity, AnalyticsScreen.INTRODUCTION, AnalyticsScreen.INTRODUCTION.screenName, url, mapOf(PARAM_URL to url))
        }

        private fun sendScreen(
            activity: Activity,
            screen: AnalyticsScreen,
            title: String,
            id: String?,
            customDimensions: Map<String, String>? = null,
        ) {
            // The first three calls run on the caller's thread, and the hub send is launched last,
            // so events sent right after this already use the new title. The hub send itself may
            // finish after later calls.
            sendScreenTrackingForStandardServices(activity, screen, customDimensions, title)
            sendScreenTrackingForActivity(activity, screen, id)
            sendScreenTrackingForScreenName(title, id)
            scope.launch {
                sendScreenTrackingForYappli(id, title)
            }
        }

        // ---- イベントトラッキング ----

        /**
         * ジオPUSHの通知を表示した
         */
        fun sendEventGeoPushNotify(context: Context, body: String) {
            sendEvent(context, AnalyticsEventTracking.GEO_PUSH_NOTIFY, body)
        }

        /**
         * PUSH通知の詳細を開いた。ラベルは配信日と本文
         */
        fun sendEventPushDetail(activity: Activity, body: String, publishedDate: Date, id: String) {
            sendEvent(
                activity,
                AnalyticsEventTracking.PUSH_DETAIL,
                body,
                date = publishedDate,
                parameters = mapOf(PARAM_NOTIFICATION_ID to id),
            )
        }

        /**
         * スタンプカードの特典を表示した。カテゴリ、アクション、ラベル、値はエントリーの設定に従う
         */
        fun sendEventWeldeTorPrizeDisplay(activity: Activity, analytics: YLAnalyticsEvent) {
            sendEvent(
                activity,
                AnalyticsEventTracking.WELDETOR_PRIZE_DISPLAY,
                analytics.label,
                category = analytics.category,
                action = analytics.action,
                value = analytics.value?.toLongOrNull(),
                screen = analytics.screenName.ifEmpty { null },
            )
        }

        /**
         * スタンプカードにスタンプが付いた。カテゴリ、アクション、ラベル、値は最後のエントリーの設定に従う
         */
        fun sendEventWeldeTorComplete(activity: Activity, analytics: YLAnalyticsEvent) {
            sendEvent(
                activity,
                AnalyticsEventTracking.WELDETOR_COMPLETE,
                analytics.label,
                category = analytics.category,
                action = analytics.action,
                value = analytics.value?.toLongOrNull(),
                screen = analytics.screenName.ifEmpty { null },
            )
        }

        /**
         * GPSチェックインでショップを選んだ。カテゴリ、アクション、ラベル、値はチェックイン先の設定に従う
         */
        fun sendEventForGPSCheckin(activity: Activity, category: String, action: String, label: String?, value: Long?) {
            sendEvent(
                activity,
                AnalyticsEventTracking.GPS_CHECKIN,
                label,
                category = category,
                action = action,
                value = value,
            )
        }

        /**
         * 電子ブック詳細の購入ボタンを押した
         */
        fun sendEventForBookDetailPurchase(activity: Activity, navigationTitle: String, label: String, title: String) {
            sendEvent(
                activity,
                AnalyticsEventTracking.BOOK_DETAIL_PURCHASE,
                label,
                screen = navigationTitle.ifEmpty { null },
                parameters = mapOf(PARAM_TITLE to title),
            )
        }

        private fun sendEvent(
            context: Context,
            tracking: AnalyticsEventTracking,
            label: String?,
            category: String = tracking.category,
            action: String = tracking.action,
            value: Long? = null,
            date: Date? = null,
            screen: String? = tracking.screen,
            parameters: Map<String, String> = emptyMap(),
        ) {
            val appContext = context.applicationContext
            // 日付があればラベルの前に付ける
            val dateStr = date?.let { YLISO8601Date.getDateStringSeparateSlash(it, TimeZone.getTimeZone("Asia/Tokyo")) }
            val newLabel = dateStr?.let { "$it ${label ?: ""}" } ?: label
            // The screen is chosen in this order: an explicit argument, then the tracking's
            // default, then the last recorded screen name. A caller that passes null skips the
            // default.
            val eventScreen = screen ?: currentScreenName
            LogInstrumentation.d(TAG, "[sendEvent] category=$category, action=$action, label=$newLabel, value=$value")

            scope.launch {
                // The proxy is read when the coroutine runs rather than at call time. The scope's
                // SupervisorJob keeps one failed send from cancelling the other sends on the
                // scope.
                yappliDataHubProxy?.sendEventTracking(category, action, newLabel, value)
            }
            firebaseAnalyticsProxy?.sendEvent(
                eventScreen,
                category,
                action,
                newLabel,
                value,
                FirebaseAnalyticsProxy.ExtendedEventParameter(parameters),
            )

            // Karte and Repro get the original label, not the dated one. "date" is added to the
            // same map only after the Karte call, so of the two, only Repro receives it.
            val values = mutableMapOf<String, Any>()
            values["category"] = category
            values["action"] = action
            label?.let { values["label"] = it }
            value?.let { values["value"] = it }
            YLKarteTracker.track(appContext, tracking.key, values)
            dateStr?.let { values["date"] = it }
            YLRepro.track(tracking.key, values)
        }
    }
}

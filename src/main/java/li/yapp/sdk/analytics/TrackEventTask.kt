/*
 * Sends one analytics event to several tracking back ends in a fixed order: the data hub proxy,
 * Firebase, Karte, Braze, Repro and AppsFlyer. An optional date is formatted in Tokyo time and put
 * in front of the extra label. The hub, Firebase, Braze and AppsFlyer get that combined label,
 * while Karte and Repro get the plain label, and Repro also gets the date under its own key.
 */
package li.yapp.sdk.analytics

import android.content.Context
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.support.YLAppsFlyer
import li.yapp.sdk.support.YLBraze
import li.yapp.sdk.support.YLKarteTracker
import li.yapp.sdk.support.YLRepro
import java.util.Date
import java.util.TimeZone

/**
 * 実際にイベントを送信するクラス
 *
 */
class TrackEventTask(

    private val date : Date?,
    private val label2 : String?,

    /**
     * YappliHubに投げる文字列
     */
    private val category: String,

    /**
     * YappliHubに投げる文字列
     */
    private val action: String,

    /**
     * YappliHubに投げる文字列
     */
    private val value: Long?,

    /**
     * 送信するイベントの定義
     */
    private val tracking: AnalyticsEventTracking,

    /**
     * Firebaseに投げるための定義クラス
     */
    private val parameter: FirebaseAnalyticsProxy.ExtendedEventParameter,

    /**
     * コンテキスト
     */
    private val context: Context
){
    /**
     * Both proxies on AnalyticsManager are optional and are skipped when unset, but the other
     * trackers are called on every run; AppsFlyer gets label and value as strings, with null
     * turned into an empty string and a value of 3 sent as "3".
     */
    suspend fun execute()
    {
        // 追加ラベルにdateが指定されている場合の処理
        val dateStr = date?.let { date ->
            YLISO8601Date.getDateStringSeparateSlash(date, TimeZone.getTimeZone("Asia/Tokyo"))
        }
        // With a date and label2 "A", the label becomes the date string, a space and "A"; with a
        // date but no label2, it is the date followed by one space; with no date, it is label2,
        // which may be null.
        val newLabel = dateStr?.let { dateStr -> "$dateStr ${label2 ?: ""}" } ?: label2

        // YappliHubに投げる
        AnalyticsManager.yappliDataHubProxy?.sendEventTracking(this.category, this.action, newLabel, this.value)

        // firebaseに投げる
        AnalyticsManager.firebaseAnalyticsProxy?.sendEvent(
            this.tracking.screen,
            this.category,
            this.action,
            newLabel,
            this.value,
            this.parameter
        )

        // Karteにも投げる
        val karteValues = mutableMapOf<String, Any>()
        karteValues["category"] = this.category
        karteValues["action"] = this.action
        // A null label or value is left out, because the map accepts only non-null values.
        label2?.let { karteValues["label"] = it }
        this.value?.let { karteValues["value"] = it }
        YLKarteTracker.track(this.context, this.tracking.key, karteValues)

        // Brazeにも投げる
        YLBraze.track(this.tracking.key,
            mapOf(
                "category" to this.category,
                "action" to this.action,
                "label" to newLabel,
                "value" to this.value
            ).filterNotNullValues())

        // Reproも投げる
        val reproValues = mutableMapOf<String, Any>()
        reproValues["category"] = this.category
        reproValues["action"] = this.action
        label2?.let { reproValues["label"] = it }
        this.value?.let { reproValues["value"] = it }
        dateStr?.let { reproValues["date"] = it }
        YLRepro.track(this.tracking.key, reproValues)

        // AppsFlyerにも投げる
        YLAppsFlyer.sendEvent(
            context = this.context,
            category = this.category,
            action = this.action,
            label = newLabel ?: "",
            value = this.value?.toString() ?: "")
    }
}

package li.yapp.sdk.analytics

/**
 * イベントトラッキングデータの送信命令クラス
 */
class EventTrackingSender(
    private val category: String,
    private val action: String,
    private val label: String?,
    private val value: Long?)
{
    /**
     * イベント送信を行う
     * 具体的にはyapplihubに投げる
     */
    suspend fun send() {

        // YappliHubに投げる
        AnalyticsManager.yappliDataHubProxy?.sendEventTracking(this.category, this.action, this.label, this.value)
    }
}

/*
 * Holds one notification, either a push or a geo-push setting, next to the raw feed entry it came
 * from; isValid requires an id plus a title or a body.
 */
package li.yapp.sdk.features.notification.domain.entity

import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.util.YLISO8601Date
import java.util.Date

/**
 * 通知履歴の1件（PUSH通知またはジオPUSH）
 *
 * インテントのextraやジオフェンスの登録情報としてJSONで受け渡されるため、Gsonで復元できる形にしている
 */
data class NotificationItem(
    val id: String,
    val type: Type,
    val title: String,
    val body: String,
    val imageUrl: String,
    val tags: List<String>,
    val publishedDate: Date?,
    /** "geo:<lat>,<long>;u=<radius>" */
    val geoPushRegion: String,
    /** ジオPUSHの配信頻度（秒） */
    val geoPushFrequency: Int,
    val entry: YLNotificationJSON.Entry,
    /** ジオPUSHの配信停止期間（"<開始日時>/<終了日時または期間>"） */
    val geoPushDisturbedDates: List<YLISO8601Date> = emptyList(),
) {
    /** 表示できる内容（IDと、タイトルまたは本文）があるか */
    fun isValid(): Boolean = id.isNotEmpty() && (title.isNotEmpty() || body.isNotEmpty())

    /**
     * NotificationRepository puts PUSH items into the history and treats GEO_FENCE items as
     * settings whose geofences are registered on each sync.
     */
    enum class Type {
        PUSH,
        GEO_FENCE,
    }
}

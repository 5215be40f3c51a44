/*
 * Holds one notification screen's optional ID and title with its cells.
 */
package li.yapp.sdk.model.data

data class YLNotificationData (
        /** 画面の一意のID */
        val id: String?,
        /** 画面のタイトル */
        val title: String?,
        /** お知らせ一覧 */
        val cells: List<YLNotificationCell>)

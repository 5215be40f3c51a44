package li.yapp.sdk.event

/**
 * お気に入りの追加・削除が済んだ
 *
 * @property itemId 対象のID
 * @property isAdded 追加されたときtrue、削除されたときfalse
 */
class YLFavoriteSaveDoneEvent(val itemId: String, val isAdded: Boolean)

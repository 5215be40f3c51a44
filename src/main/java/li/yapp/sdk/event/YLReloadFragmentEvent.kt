package li.yapp.sdk.event

/**
 * 画面の再読み込み要求
 *
 * @property showUpdateMessage 再読み込み後に「更新しました」を出すか
 */
class YLReloadFragmentEvent(val showUpdateMessage: Boolean = false)

package li.yapp.sdk.event

/**
 * テルレトルのダイアログが閉じた
 *
 * @property isCancelled リンクを選ばずに閉じたか
 */
class YLCloseTelreTorDialogEvent(val isCancelled: Boolean)

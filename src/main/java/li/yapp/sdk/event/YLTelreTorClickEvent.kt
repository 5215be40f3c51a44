package li.yapp.sdk.event

/**
 * テルレトルのダイアログでリンクが押された
 *
 * @property isCancelled 押されたリンクに行き先がなかったか
 */
class YLTelreTorClickEvent(val isCancelled: Boolean)

package li.yapp.sdk.event

/**
 * テルレトルのダイアログから開いた先でアクションが使われた。ダイアログはこれを受けて閉じる
 *
 * @property isCancelled アクションが取りやめになったか
 */
class YLRouterActionUseEvent(val isCancelled: Boolean)

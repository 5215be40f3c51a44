package li.yapp.sdk.features.shop.presentation.view

import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData

/**
 * What the shop-choice dialog reports to its target fragment.
 */
interface OnDialogListener {
    // 選択されたショップ
    fun onShopClicked(item: CheckinShopData)

    fun onCancelClicked()

    // 戻ってきたときに、まだチェックインしていない店舗がない
    fun onShopCheckinCompleted()

    // 戻ってきたときに、チェックインできる店舗が残っている
    fun onShopCheckinOverwrapped(shopList: List<CheckinShopData>)
}

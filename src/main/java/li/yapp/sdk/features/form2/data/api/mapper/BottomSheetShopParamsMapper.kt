package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * A "shop_select" component: one shop picked in a bottom sheet; the value sent is the shop id and
 * the label shows the shop's name and address.
 */
class BottomSheetShopParamsMapper(
    private val application: Application,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    fun map(json: Form2LayoutJSON.ComponentJSON): SelectComponentInfo {
        val options = json.shops.map { shop ->
            SelectComponentInfo.Option(
                value = shop.id,
                label = if (shop.address.isEmpty()) {
                    shop.name
                } else {
                    application.getString(R.string.form2_shop_label, shop.name, shop.address)
                },
            )
        }
        return bottomSheetParamsMapper.map(json.copy(multipleSelection = false), options)
    }
}

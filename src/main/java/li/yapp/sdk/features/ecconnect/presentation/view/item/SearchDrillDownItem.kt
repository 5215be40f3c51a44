/*
 * A Groupie row for one search drill-down entry: bind hands the item itself to the layout's data
 * binding, and taps are forwarded to the onClick lambda given by the creator.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemEcConnectSearchDrillDownBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchDrillDownInfo
import com.xwray.groupie.databinding.BindableItem as BindingItem

internal class SearchDrillDownItem(
    val drillDownInfo: SearchDrillDownInfo,
    private val onClick: () -> Unit
) : BindingItem<ItemEcConnectSearchDrillDownBinding>() {
    companion object {
        private val TAG = SearchDrillDownItem::class.simpleName
    }

    override fun getLayout(): Int = R.layout.item_ec_connect_search_drill_down

    override fun bind(viewBinding: ItemEcConnectSearchDrillDownBinding, position: Int) {
        viewBinding.item = this
    }

    /**
     * Forwards a tap unchanged and takes no arguments.
     */
    fun onDrillDownItemClick() {
        onClick.invoke()
    }
}

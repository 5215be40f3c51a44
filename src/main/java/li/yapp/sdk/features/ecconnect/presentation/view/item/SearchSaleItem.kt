/*
 * Builds a sale-filter row with one styled check box per toggle in info, laid out in a flex
 * container. Checking or unchecking a box writes the new state into its toggle, reports the whole
 * toggle list through onClickedChange, and restyles the box. unbind removes the boxes so that a
 * later bind does not add them twice.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item

import android.content.Context
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.CompoundButton
import com.google.android.flexbox.FlexboxLayout
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemEcConnectSearchSaleBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchSaleInfo
import com.xwray.groupie.databinding.BindableItem as BindingItem
import com.xwray.groupie.databinding.GroupieViewHolder as BindingViewHolder

internal class SearchSaleItem(
    private val info: SearchSaleInfo,
    private val onClickedChange: (List<QueryParamInfo.Toggle>) -> Unit,
    private val onClick: () -> Unit
) : BindingItem<ItemEcConnectSearchSaleBinding>() {
    companion object {
        private val TAG = SearchSaleItem::class.simpleName
    }

    override fun getLayout(): Int = R.layout.item_ec_connect_search_sale

    override fun bind(viewBinding: ItemEcConnectSearchSaleBinding, position: Int) {
        // Display metrics turn the dp paddings and margins into pixels: 8dp is 8 px at density 1
        // and 24 px at density 3.
        val d = viewBinding.root.context.resources.displayMetrics
        info.toggles.forEach { toggle ->
            val b = viewBinding.root.context.generateCheckButton().apply {
                text = toggle.label
                // isChecked is set before the change listener is attached, so the initial state
                // neither reports nor restyles through it; applyButtonStyle styles it directly.
                isChecked = toggle.value
                applyButtonStyle(toggle.value)
                val paddingVertical = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, d
                ).toInt()
                val paddingHorizontal = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, d
                ).toInt()
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                setOnClickListener { _ -> }
                // The toggle is changed in place, so info and the list given to the callback
                // already hold the new state.
                setOnCheckedChangeListener { buttonView, checked ->
                    toggle.value = checked
                    onClickedChange(info.toggles)
                    buttonView.applyButtonStyle(checked)
                }
            }
            viewBinding.saleContainer.addView(b)
            // Margins are set after addView because the container supplies the layout params,
            // which are cast to FlexboxLayout params; each box gets 8dp on its right and bottom.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, d).toInt()
            (b.layoutParams as FlexboxLayout.LayoutParams).apply {
                this.rightMargin = margin
                this.bottomMargin = margin
            }.let { b.layoutParams = it }
        }
        viewBinding.root.setOnClickListener {
            onClick()
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<ItemEcConnectSearchSaleBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.saleContainer.removeAllViews()
    }

    private fun Context.generateCheckButton() = object : CheckBox(this) {}

    /**
     * The background comes from info for the given state; text size, color and weight switch
     * between the selected and unselected appearance.
     */
    private fun CompoundButton.applyButtonStyle(isSelected: Boolean) {
        val res = context.resources
        background = info.getBackgroundDrawable(res, isSelected)
        if (isSelected) {
            textSize = info.appearance.selectedTextSize
            setTextColor(info.appearance.selectedTextColor)
            setTypeface(null, info.appearance.selectedTextWeight)
        } else {
            textSize = info.appearance.unselectedTextSize
            setTextColor(info.appearance.unselectedTextColor)
            setTypeface(null, info.appearance.unselectedTextWeight)
        }
    }
}

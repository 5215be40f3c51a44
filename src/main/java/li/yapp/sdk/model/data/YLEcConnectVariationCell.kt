/*
 * Represents one color or size variation of a product as a selectable cell. Whether it is selected
 * comes from comparing selectedId with the variation's id, and that choice drives both the frame
 * color and the frame drawable. All inputs are vals, so a new selection can only appear in cells
 * rebuilt with a new selectedId. A click reports the type and the variation through the Callback.
 */
package li.yapp.sdk.model.data

import android.graphics.Color

import li.yapp.sdk.R
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductInfo

data class YLEcConnectVariationCell(val selectedId: String,
                                    val variationType: VariationType,
                                    val variation: ProductInfo.Variation,
                                    val callback: Callback) {

    companion object {
        enum class VariationType {
            COLOR, SIZE
        }
    }

    interface Callback {
        fun changeVariation(type: VariationType,  variation: ProductInfo.Variation)
    }

    val frameColor: Int
        get() {
            // The color string is parsed again on every read, and only the selected state gets the
            // first color.
            return if(isSelected) Color.parseColor("#001960") else Color.parseColor("#CCCCCC")
        }

    val frameSrc: Int
        get() {
            return if(isSelected) R.drawable.bg_ec_connect_cell_selected else R.drawable.bg_ec_connect_cell_selector
        }

    val isSelected: Boolean
        get() {
            return selectedId == variation.id
        }

    fun hasStock(): Boolean {
        // A quantity of zero or below counts as out of stock.
        return if (variation.stock.quantity > 0) {
            true
        } else {
            false
        }
    }

    fun onVariationClick() {
        callback.changeVariation(variationType, variation)
    }
}

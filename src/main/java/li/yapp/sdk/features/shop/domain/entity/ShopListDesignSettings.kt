package li.yapp.sdk.features.shop.domain.entity

import androidx.annotation.ColorInt

/** Colours of the shop list (and the dialog that holds it). */
data class ShopListDesignSettings(
    @ColorInt val contentBackgroundColor: Int,
)

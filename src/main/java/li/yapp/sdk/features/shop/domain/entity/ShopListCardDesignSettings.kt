package li.yapp.sdk.features.shop.domain.entity

import androidx.annotation.ColorInt

/** Colours of the shop card on the map. */
data class ShopListCardDesignSettings(
    @ColorInt val contentBackgroundColor: Int,
    @ColorInt val backgroundColor: Int,
    @ColorInt val shopNameColor: Int,
    @ColorInt val shopAddressColor: Int,
    @ColorInt val shopDistanceColor: Int,
    @ColorInt val shopDescriptionColor: Int,
)

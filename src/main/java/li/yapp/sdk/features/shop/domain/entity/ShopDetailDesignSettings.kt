package li.yapp.sdk.features.shop.domain.entity

import androidx.annotation.ColorInt

/** Colours of the shop detail card: its header, its item rows and its buttons. */
data class ShopDetailDesignSettings(
    @ColorInt val contentBackgroundColor: Int,
    @ColorInt val listBackgroundColor: Int,
    @ColorInt val slideBarColor: Int,
    @ColorInt val shopNameColor: Int,
    @ColorInt val shopAddressAndDistanceColor: Int,
    @ColorInt val shopDescriptionColor: Int,
    @ColorInt val itemTitleColor: Int,
    @ColorInt val itemSummaryColor: Int,
    @ColorInt val itemImageTintColor: Int,
    @ColorInt val borderColor: Int,
    @ColorInt val buttonColor: Int,
    @ColorInt val buttonImageColor: Int,
    @ColorInt val buttonTextColor: Int,
)

package li.yapp.sdk.features.catalog.domain.entity

import androidx.annotation.ColorInt

/**
 * Colours of the product detail screen.
 */
data class CatalogDetailDesignSettings(
    @ColorInt val toolbarBackgroundColor: Int,
)

/*
 * Turns the app-wide design settings into three colour sets: one for the shop list, one for the
 * shop card on the map and one for the shop detail card. Each method calls observe() again, and
 * every value the upstream flow emits is mapped to a new settings object. Nothing is cached or
 * shared between the three flows, and the calls need no particular order.
 */
package li.yapp.sdk.features.shop.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.shop.domain.entity.ShopDetailDesignSettings
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.ShopListDesignSettings

/**
 * The shop screens' colours, taken from the app's list and background design settings: titles
 * take the list title colour, other text the list body colour, rules the divider colour and
 * buttons the navigation bar's colours.
 */
class ShopDesignSettingsUseCase(
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) {

    /**
     * Only the list background colour is used here; all other app settings are ignored.
     */
    fun observeShopListDesignSettings(): Flow<ShopListDesignSettings> =
        getApplicationDesignSettingsUseCase.observe().map { settings ->
            ShopListDesignSettings(contentBackgroundColor = settings.list.backgroundColor)
        }

    fun observeShopListCardDesignSettings(): Flow<ShopListCardDesignSettings> =
        getApplicationDesignSettingsUseCase.observe().map { settings ->
            val list = settings.list
            // The card face takes the list background while its surround takes the screen
            // background; address, distance and description all share the body text colour.
            ShopListCardDesignSettings(
                contentBackgroundColor = list.backgroundColor,
                backgroundColor = settings.background.backgroundColor,
                shopNameColor = list.titleColor,
                shopAddressColor = list.bodyTextColor,
                shopDistanceColor = list.bodyTextColor,
                shopDescriptionColor = list.bodyTextColor,
            )
        }

    fun observeShopDetailDesignSettings(): Flow<ShopDetailDesignSettings> =
        getApplicationDesignSettingsUseCase.observe().map { settings ->
            val list = settings.list
            val navigationBar = settings.navigationBar
            // The slide bar and the buttons both take the navigation bar background. The item
            // image tint reuses the list title colour rather than the icon colour, so changing the
            // title colour also recolours item images.
            ShopDetailDesignSettings(
                contentBackgroundColor = list.backgroundColor,
                listBackgroundColor = settings.background.backgroundColor,
                slideBarColor = navigationBar.backgroundColor,
                shopNameColor = list.titleColor,
                shopAddressAndDistanceColor = list.bodyTextColor,
                shopDescriptionColor = list.bodyTextColor,
                itemTitleColor = list.titleColor,
                itemSummaryColor = list.bodyTextColor,
                itemImageTintColor = list.titleColor,
                borderColor = list.dividerColor,
                buttonColor = navigationBar.backgroundColor,
                buttonImageColor = navigationBar.iconColor,
                buttonTextColor = navigationBar.titleColor,
            )
        }
}

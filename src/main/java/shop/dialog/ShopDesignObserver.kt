/*
 * Collects the shop-list design settings flow from the use case into a FragmentUpdateCollector
 * built for the dialog.
 */
package shop.dialog

import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog

suspend fun ShopDesignObserver(dialog: ShopListFragmentDialog) {
    dialog.shopDesignSettingsUseCase.observeShopListDesignSettings()
        .collect(FragmentUpdateCollector(dialog, 21))
}

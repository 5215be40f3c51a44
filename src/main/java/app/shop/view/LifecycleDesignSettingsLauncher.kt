/*
 * Routes the card view model's design settings into the cell binding rather than the card, using a
 * FragmentUpdateCollector whose collection runs only while the card's lifecycle is at least
 * STARTED.
 */
package app.shop.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.databinding.CellShopDetailCardBinding
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

/**
 * Collects the design settings into the card binding while the lifecycle is started
 */
class LifecycleDesignSettingsLauncher(
    private val card: YLShopDetailCard,
    private val binding: CellShopDetailCardBinding,
) {
    suspend fun collectDesignSettings() {
        // A null lifecycle skips collection entirely, and a new collector is built on each
        // restart.
        card.lifecycle?.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = {
                card.viewModel.designSettings.collect(
                    collector = FragmentUpdateCollector(binding, 15),
                )
            },
        )
    }
}

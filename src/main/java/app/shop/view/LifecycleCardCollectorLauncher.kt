/*
 * Pipes the card view model's design settings back into the card itself through a
 * FragmentUpdateCollector, scoped to the card's STARTED lifecycle.
 */
package app.shop.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

class LifecycleCardCollectorLauncher(
    private val card: YLShopDetailCard,
) {
    /**
     * Collects the design settings into the card itself while the lifecycle is started
     */
    suspend fun collectCards() {
        // With no lifecycle this returns at once; otherwise it suspends until the lifecycle is
        // destroyed, cancelling collection whenever it drops below STARTED.
        card.lifecycle?.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = {
                card.viewModel.designSettings.collect(
                    collector = FragmentUpdateCollector(card, 17),
                )
            },
        )
    }
}

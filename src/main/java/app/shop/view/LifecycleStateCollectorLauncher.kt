/*
 * Hands the card view model's UI state flow to a ShopDetailStateCollector bound to the card,
 * restarting collection whenever the card's lifecycle re-enters STARTED.
 */
package app.shop.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

class LifecycleStateCollectorLauncher(
    private val card: YLShopDetailCard,
) {
    /**
     * Handles ui states
     */
    suspend fun collectState() {
        // Each restart creates a fresh ShopDetailStateCollector, and a null lifecycle skips
        // collection.
        card.lifecycle?.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = {
                card.viewModel.state.collect(
                    collector = ShopDetailStateCollector(
                        card = card,
                    ),
                )
            },
        )
    }
}

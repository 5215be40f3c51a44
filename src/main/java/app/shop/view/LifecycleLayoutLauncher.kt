/*
 * Applies the card view model's design settings to a given RelativeLayout through a
 * FragmentUpdateCollector, collecting only while the owning card's lifecycle is STARTED or above.
 */
package app.shop.view

import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard

/**
 * Collects the design settings into the layout while the lifecycle is started
 */
class LifecycleLayoutLauncher(
    private val card: YLShopDetailCard,
    private val layout: RelativeLayout,
) {
    suspend fun collectLayoutSettings() {
        // The card's lifecycle, not the layout, governs collection; with no lifecycle the function
        // returns without collecting.
        card.lifecycle?.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = {
                card.viewModel.designSettings.collect(
                    collector = FragmentUpdateCollector(layout, 16),
                )
            },
        )
    }
}

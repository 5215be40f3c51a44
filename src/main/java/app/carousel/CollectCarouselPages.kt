/*
 * Watches the pager's current page and hands each new value to a CarouselPageCollector, together
 * with the initial page, content, the shared selection and visibility flags, the blueprint and the
 * scroller state.
 */
package app.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

private suspend fun CoroutineScope.collectCarouselPages(
    stateHolder: PagerState,
    initialPage: Int,
    content: CarouselBlockViewBlueprint.Content,
    selectedPage: MutableState<Boolean>,
    visiblePage: MutableState<Boolean>,
    blueprint: CarouselBlockViewBlueprint,
    scrollerState: MutableState<PagerScroller?>
) {
    // snapshotFlow emits only when currentPage changes, and collect keeps suspending for as long
    // as the calling coroutine runs.
    snapshotFlow { stateHolder.currentPage }
        .collect(CarouselPageCollector(initialPage, content, coroutineScope = this, selectedPage, visiblePage, blueprint, scrollerState))
}

/*
 * Watches the pager's current page to keep the selected item index in sync and, while
 * auto-scrolling is on, schedules a move to the next page after a delay. Each page change launches
 * a new delayed coroutine in the given scope, so the scroll it causes sets up the following one.
 * invoke suspends for as long as collection runs.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint

class PageChangeLoop (
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val contentState: State<CarouselViewBlueprint.Content>,
    private val itemIndexState: MutableState<Int>,
    private val isAutoScrolling: MutableState<Boolean>,
    private val blueprint: CarouselViewBlueprint,
    private val scrollerState: MutableState<PagerScroller?>
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }
            .collect {
                itemIndexState.value =
                    pagePositionToItemPosition(it, pageCount, contentState.value.items.size)
                // When auto-scroll is off, only the index is updated and no scroll is scheduled.
                if (!isAutoScrolling.value) return@collect
                coroutineScope.launch {
                    // The delay is multiplied by 1000 to get milliseconds, so 2.5 becomes 2500.
                    delay((blueprint.animationSettings.autoScrollDelay * 1000).toLong())
                    // This is checked again after the wait because auto-scrolling may have been
                    // switched off, or the scope cancelled, in the meantime.
                    if (isActive && isAutoScrolling.value)
                        scrollerState.value?.animateScrollToNext()
                }
            }
    }
}

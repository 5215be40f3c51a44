/*
 * Collects the lazy list's first visible index and visible-item layout as a snapshot flow and
 * passes each pair to a PageStateCollector, which reports page ranges or carries out a pending
 * page jump. The function suspends for as long as collection runs.
 */
package app.ebook.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

private suspend fun BookPageCollector(
    pagerState: LazyListState,
    pagesData: BookPagesData,
    viewportHeight: Float,
    onPageState: (BookReaderPageState) -> Unit,
    isNavigating: MutableState<Boolean>,
    isScrollLocked: MutableState<Boolean>,
    currentPage: MutableIntState,
    isPendingScroll: MutableState<Boolean>,
    scrollOffset: MutableIntState
) {
    // A new pair is emitted only when either value read in the lambda changes, so both scrolling
    // and relayouts trigger page updates.
    snapshotFlow { pagerState.firstVisibleItemIndex to pagerState.layoutInfo.visibleItemsInfo }
        .collect(
            PageStateCollector(
                pagesData = pagesData,
                pagerState = pagerState,
                viewportHeight = viewportHeight,
                onPageState = onPageState,
                isNavigating = isNavigating,
                isScrollLocked = isScrollLocked,
                currentPage = currentPage,
                isPendingScroll = isPendingScroll,
                scrollOffset = scrollOffset,
            )
        )
}

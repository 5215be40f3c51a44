/*
 * Turns each visible-item snapshot into page reports and performs page jumps requested through
 * shared Compose state. While navigation is flagged and scrolling is unlocked, it locks scrolling,
 * waits briefly, scrolls to the current page and marks a pending scroll. Later snapshots keep
 * reports suppressed until the layout shows the target, first or last page. Outside navigation it
 * derives the start, end and current page from the visible items.
 */
package app.ebook.reader

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import kotlin.math.min

/**
 * Reports the visible page range of the list, or jumps to the current page once while navigating.
 */
internal class PageStateCollector(
    private val pagesData: BookPagesData,
    private val pagerState: LazyListState,
    private val viewportHeight: Float,
    private val onPageState: (BookReaderPageState) -> Unit,
    isNavigating: MutableState<Boolean>,
    isScrollLocked: MutableState<Boolean>,
    currentPage: MutableIntState,
    isPendingScroll: MutableState<Boolean>,
    scrollOffset: MutableIntState,
) : FlowCollector<Pair<Any?, List<LazyListItemInfo>>> {

    private val _isNavigating = isNavigating
    private val _isScrollLocked = isScrollLocked
    private val _currentPage = currentPage
    private val _isPendingScroll = isPendingScroll
    private val _scrollOffset = scrollOffset

    /**
     * Truncated because scrollToItem takes an integer pixel offset. The float value is still used
     * for the visibility comparisons.
     */
    private val _viewportHeight = viewportHeight.toInt()

    override suspend fun emit(value: Pair<Any?, List<LazyListItemInfo>>) {
        updatePageState(value)
    }

    private suspend fun updatePageState(value: Pair<Any?, List<LazyListItemInfo>>) {
        val pageItemInfoList = value.second
        // An empty layout has no first or last item, so the snapshot is dropped instead of failing
        // in first().
        if (pageItemInfoList.isEmpty()) return
        if (_isNavigating.value && !_isScrollLocked.value) {
            // Jump to the requested page once; page reports stay suppressed until the layout reaches it.
            val pageSize = pagesData.pageCount
            // An out-of-range current page leaves navigation flagged, so no page reports are sent
            // until that state changes.
            if (_currentPage.value in 0 until pageSize) {
                _isScrollLocked.value = true
                delay(100L)
                // The second argument is the pixel offset within the target item, here one
                // viewport height.
                pagerState.scrollToItem(_currentPage.value, _viewportHeight)
                //do mark arriving flag
                _isPendingScroll.value = true
                _isNavigating.value = false
            }
        } else if (!_isNavigating.value) {
            val firstVisiblePage = pageItemInfoList.first()
            val lastVisiblePage = pageItemInfoList.last()

            // True when the first item's bottom edge lies within one viewport height of the list
            // start. For example, offset -900, size 1000 and viewport 800 give 100, which is less
            // than 800. Together with the second-item check, this moves the start and current page
            // forward by one.
            val isFirstPageVisible = (firstVisiblePage.offset + firstVisiblePage.size) < viewportHeight
            val isLastPageVisible = _scrollOffset.value.toFloat() - lastVisiblePage.size < viewportHeight
            val isSecondPageVisible = if(pageItemInfoList.size<2) false
            else firstVisiblePage.offset + firstVisiblePage.size + viewportHeight < min(
                _scrollOffset.intValue.toFloat() - pageItemInfoList[1].size,
                pageItemInfoList[1].offset.toFloat()
            )
            val startPage = firstVisiblePage.index.let { if (isFirstPageVisible && isSecondPageVisible) it + 1 else it }
            val endPage = lastVisiblePage.index.let { if (isLastPageVisible) it - 1 else it }
            val currentPage = firstVisiblePage.index.let { if (isFirstPageVisible && isSecondPageVisible) it + 1 else it }

            // The pending flag clears once the target page is reached, or when the target is page
            // 0 or the last page and that end item is visible.
            if ((_currentPage.value == currentPage ||
                        _currentPage.value == 0 && firstVisiblePage.index == 0 ||
                        _currentPage.value == pagesData.pageCount - 1 && lastVisiblePage.index == pagesData.pageCount - 1
                        ) && _isPendingScroll.value
            ) _isPendingScroll.value = false

            if (!_isPendingScroll.value) {
                val bookReaderPageState = BookReaderPageState(
                    startPage,
                    endPage,
                    currentPage,
                    BookReaderCaller.MAIN_CONTENT
                )
                onPageState(bookReaderPageState)
            }
        }
    }
}

/*
 * Runs once per call and either does nothing or records the selected page, marks the view visible
 * and jumps the list there, so callers must call it again for each new selection.
 */
package app.ebook.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

//　BookReaderPageStateの選択位置をリストのスクロール位置へ反映
suspend fun bookReaderScrollCoroutine(
    pagerState: LazyListState,
    data: BookPagesData,
    pageState: BookReaderPageState,
    pageHeight: Float,
    state: MutableIntState,
    visible: MutableState<Boolean>
){
    // All four checks must pass. With pageCount 10, selectedPosition 10 or -1 is rejected while 9
    // passes, and a selection whose lastCaller is MAIN_CONTENT is left unscrolled.
    if (!pagerState.isScrollInProgress && pagerState.layoutInfo.visibleItemsInfo.isNotEmpty() &&
        (data.pageCount > pageState.selectedPosition && pageState.selectedPosition >= 0) &&
        pageState.lastCaller != BookReaderCaller.MAIN_CONTENT) {
        state.intValue = pageState.selectedPosition
        visible.value=true
        // pageHeight is truncated to whole pixels and used as the extra offset past the item's
        // start; scrollToItem suspends until the jump is applied.
        pagerState.scrollToItem(state.intValue,pageHeight.toInt())
    }
}

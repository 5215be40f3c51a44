/*
 * Watches whether the pager list is scrolling and hands each change to a PageChangeCollector,
 * along with the pager, the current page state, the event callback and the shared mutable states
 * for image width, center item, thumbnail index and the collecting, coroutine and foreground
 * flags.
 */
package app.ebook.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

//　pagerStateの変化を検知してpageStateやthumbのstateに反映
suspend fun bookReaderCollectCoroutine(
    pagerState: LazyListState,
    pageState: BookReaderPageState,
    onEvent: (BookReaderPageState) -> Unit,
    maxImageWidth: MutableFloatState,
    centerItem: MutableIntState,
    thumbVisibleIndex: MutableIntState,
    isCollecting: MutableState<Boolean>,
    isCoroutine: MutableState<Boolean>,
    hasBeenOnForeground: MutableState<Boolean>
){
    // snapshotFlow emits only when the read value differs from the last emitted one, so the
    // collector sees scroll start and stop changes rather than every frame; collect suspends until
    // the calling coroutine is cancelled.
    snapshotFlow { pagerState.isScrollInProgress }
        .collect(
            PageChangeCollector(
                pagerState, pageState, onEvent, maxImageWidth, centerItem,
                thumbVisibleIndex, isCollecting, isCoroutine, hasBeenOnForeground
            )
        )
}

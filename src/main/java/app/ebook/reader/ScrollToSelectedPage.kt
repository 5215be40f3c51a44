/*
 * Jumps the pager without animation to the state's selected position, aligned to the page start by
 * a zero offset fraction.
 */
package app.ebook.reader

import androidx.compose.foundation.pager.PagerState
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

private suspend fun ScrollToSelectedPage(
    listState: PagerState,
    bookReaderPageState: BookReaderPageState
) {
    listState.scrollToPage(
        page = bookReaderPageState.selectedPosition,
        pageOffsetFraction = 0f,
    )
}

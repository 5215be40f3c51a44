/*
 * Keeps the thumbnail strip in step with the reader by copying lastCenter into centerItem and
 * then, unless the slider is driving the change, scrolling the thumbnail list to that item with an
 * offset derived from the widest image, the screen width and this thumbnail's width.
 */
package app.ebook.reader

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.delay
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

suspend fun bookThumbnailScrollCoroutine(
    pageState: BookReaderPageState,
    imageWidth: Int,
    listState: LazyListState,
    centerItem: MutableIntState,
    lastCenter: MutableIntState,
    caller: MutableState<BookReaderCaller>,
    maxImageWidth: MutableFloatState,
    maxScreenWidth: MutableFloatState
){
    // This check reads the caller stored in pageState, while the later one reads the separate
    // caller state; a slider change that leaves the center where it was returns before anything is
    // written.
    if (pageState.lastCaller == BookReaderCaller.SLIDER && (centerItem.intValue == lastCenter.intValue)) {
        return
    }
    // centerItem is updated before the second check, so slider-driven changes still record the new
    // center and only the scroll is skipped.
    centerItem.intValue = lastCenter.intValue
    if (caller.value == BookReaderCaller.SLIDER) {
        return
    }
    // Waits 50 ms before reading the widths and scrolling.
    delay(50)
    // Example: max image width 1200, screen width 400 and imageWidth 100 give -(1200 - 400 - 100)
    // / 2 = -350, truncated to -350 px.
    val offset = -(maxImageWidth.floatValue - maxScreenWidth.floatValue - imageWidth) / 2f
    LogInstrumentation.d("BookThumbnail", "scroll caller: ${caller.value} centerItem: ${centerItem.intValue}, offset: $offset")
    listState.scrollToItem(centerItem.intValue, offset.toInt())
}

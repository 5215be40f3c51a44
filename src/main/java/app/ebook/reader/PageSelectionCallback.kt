/*
 * Packs one of two click actions into a no-argument function. Kind 0 comes from the page-state
 * constructor and reports a page-selector selection unless the index equals the current page. Kind
 * 1 comes from scroll menu settings and passes a looped or a plain position to an integer
 * callback. Fields are typed Any and cast back in invoke according to kind.
 */
package app.ebook.reader

import androidx.compose.runtime.MutableIntState
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

@Suppress("UNCHECKED_CAST")
private class PageSelectionCallback : Function0<Unit> {
    private val kind: Int
    private val source: Any
    private val target: Any?
    private val callback: (Any?) -> Unit
    private val index: Int
    private val value: Int

    constructor(
        source: ScrollMenuData.Settings,
        callback: (Int) -> Unit,
        target: Int,
        index: Int,
        value: Int
    ) {
        this.kind = 1
        this.source = source
        // The callback is stored as taking Any? without a check. invoke only ever passes it an
        // Int, matching this constructor's callback type.
        this.callback = callback as (Any?) -> Unit
        this.target = target
        this.index = index
        this.value = value
    }

    constructor(
        index: Int,
        callback: (BookReaderPageState) -> Unit,
        source: BookReaderPageState,
        value: Int,
        target: MutableIntState
    ) {
        this.kind = 0
        this.index = index
        this.callback = callback as (Any?) -> Unit
        this.source = source
        this.value = value
        this.target = target
    }

    override fun invoke() {
        if (kind == 0) {
            // For example, index 3 with current page 3 sends nothing. Index 4 sends a copy of the
            // source with selectedPosition set to value.
            if (index != (target as MutableIntState).intValue) {
                callback(
                    (source as BookReaderPageState).copy(
                        selectedPosition = value,
                        lastCaller = BookReaderCaller.PAGE_SELECTOR
                    )
                )
            }
            return
        }

        // With looping enabled the target is offset from the given position.
        if ((source as ScrollMenuData.Settings).enableLoop) {
            // For example, target 10 and index 2 send 12.
            callback((target as Int) + index)
        } else {
            callback(value)
        }
    }
}

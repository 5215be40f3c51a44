/*
 * Holds the arguments of one BooksBookContents call so that the same content can be drawn again
 * later with whatever composer is supplied then. Each invoke passes the stored page state, pages
 * data, progress, three callbacks and page-select callback back to BooksBookContents in their
 * original order. It adds the given composer and change flags rebuilt from the stored bits.
 */
package app.ebook.reader;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.PageSelectCallback;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import runtime.Composer;
import runtime.ComposeUtils;
import base.Unit;

public final class BookReaderContainerLambda implements Function2 {
    public final int $$changed;
    public final BookReaderPageState $pageState;
    public final BookPagesData $pagesData;
    public final float $progress;
    public final PageSelectCallback $onPageSelect;
    public final Function0 $firstAction;
    public final Function0 $secondAction;
    public final Function1 $callback;

    /**
     * Only stores its arguments. $$changed keeps the caller's change bits, and every later invoke
     * reuses them rather than any value passed in.
     */
    public BookReaderContainerLambda(BookReaderPageState bookReaderPageState, BookPagesData bookPagesData, float f, Function1 function1, Function0 function0, Function0 function02, PageSelectCallback pageSelectCallback, int i) {
        this.$pageState = bookReaderPageState;
        this.$pagesData = bookPagesData;
        this.$progress = f;
        this.$callback = function1;
        this.$firstAction = function0;
        this.$secondAction = function02;
        this.$onPageSelect = pageSelectCallback;
        this.$$changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but its value is unused, and unboxing a null would throw
        // first. The flags passed on come from $$changed with its lowest bit set, sent through
        // updateChangedFlags.
        BookReaderContainerKt.BooksBookContents(this.$pageState, this.$pagesData, this.$progress, this.$callback, this.$firstAction, this.$secondAction, this.$onPageSelect, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

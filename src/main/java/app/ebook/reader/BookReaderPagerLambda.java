/*
 * Replays BookReaderContainerKt.BookContents with a captured page state, page data, flag, size,
 * page action, action and page content. invoke reads the composer from its first argument and
 * ignores the value of the second. It forwards the captured values in constructor order, followed
 * by the composer and the stored changed value with its lowest bit set.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderPagerLambda implements Ma.n_2 {

    public final BookReaderPageState pageState;

    public final BookPagesData pagesData;

    public final boolean flag;

    /**
     * Forwarded unchanged as the fourth argument; no range check happens here.
     */
    public final float size;

    public final Ma.k pageAction;

    public final Ma.a_2 action;

    public final Ma.q_2 pageContent;

    public final int changed;

    public BookReaderPagerLambda(BookReaderPageState pageState, BookPagesData pagesData, boolean flag, float size, Ma.k pageAction, Ma.a_2 action, Ma.q_2 pageContent, int changed) {
        this.pageState = pageState;
        this.pagesData = pagesData;
        this.flag = flag;
        this.size = size;
        this.pageAction = pageAction;
        this.action = action;
        this.pageContent = pageContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unlike DocumentBookContents, this call takes the page state before the page data,
        // matching the constructor's order.
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        BookReaderPageState bookReaderPageState = this.pageState;
        BookPagesData bookPagesData = this.pagesData;
        boolean flagValue = this.flag;
        float sizeValue = this.size;
        Ma.k onPage = this.pageAction;
        Ma.a_2 onAction = this.action;
        Ma.q_2 content = this.pageContent;
        // OR-ing 1 into the captured flags turns changed 8 into 9; the value of the incoming
        // second argument is not used.
        int changedFlags = u0.b_2.z(this.changed | 1);
        BookReaderContainerKt.BookContents(bookReaderPageState, bookPagesData, flagValue, sizeValue, onPage, onAction, content, composer, changedFlags);
        return xa.r_2.a;
    }
}

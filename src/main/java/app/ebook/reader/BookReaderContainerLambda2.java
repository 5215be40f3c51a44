/*
 * Holds the arguments of one BookReaderContainerKt.DocumentBookContents call so that the call can
 * be repeated later. invoke casts its first argument to the composer and reads the second argument
 * without using its value. It then forwards the six captured values and the composer. The stored
 * changed value goes along with its lowest bit set, through u0.b_2.z.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderContainerLambda2 implements Ma.n_2 {

    public final BookPagesData pagesData;

    public final BookReaderPageState pageState;

    public final Ma.k pageAction;

    public final Ma.a_2 firstAction;

    public final Ma.a_2 secondAction;

    public final Ma.q_2 pageContent;

    public final int changed;

    public BookReaderContainerLambda2(BookPagesData pagesData, BookReaderPageState pageState, Ma.k pageAction, Ma.a_2 firstAction, Ma.a_2 secondAction, Ma.q_2 pageContent, int changed) {
        this.pagesData = pagesData;
        this.pageState = pageState;
        this.pageAction = pageAction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.pageContent = pageContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The next line only casts the second argument to Number and reads it, so a non-Number
        // throws ClassCastException and any number is ignored.
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        BookPagesData bookPagesData = this.pagesData;
        BookReaderPageState bookReaderPageState = this.pageState;
        Ma.k action = this.pageAction;
        Ma.a_2 action1 = this.firstAction;
        Ma.a_2 action2 = this.secondAction;
        Ma.q_2 content = this.pageContent;
        // Only the captured value is used: changed 4 becomes 5 before u0.b_2.z sees it, and the
        // incoming second argument never reaches this call.
        int changedFlags = u0.b_2.z(this.changed | 1);
        BookReaderContainerKt.DocumentBookContents(bookPagesData, bookReaderPageState, action, action1, action2, content, composer, changedFlags);
        return xa.r_2.a;
    }
}

/*
 * Replays BookReaderContainerKt.BookControls with captured page data, page state, three flags, two
 * Ma.a_2 actions and two Ma.n_2 contents. invoke takes the composer from its first argument and
 * ignores the value of the second argument. It passes the fields straight into the call, adding
 * the composer and the stored changed value with its lowest bit set.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderScaffoldLambda implements Ma.n_2 {

    public final BookPagesData pagesData;

    public final BookReaderPageState pageState;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final boolean thirdFlag;

    public final Ma.a_2 firstAction;

    public final Ma.a_2 secondAction;

    public final Ma.n_2 firstContent;

    public final Ma.n_2 secondContent;

    public final int changed;

    public BookReaderScaffoldLambda(BookPagesData pagesData, BookReaderPageState pageState, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Ma.a_2 firstAction, Ma.a_2 secondAction, Ma.n_2 firstContent, Ma.n_2 secondContent, int changed) {
        this.pagesData = pagesData;
        this.pageState = pageState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast to Number and read only, so a non-Number fails here with
        // ClassCastException before BookControls runs.
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        // Computed from the captured value alone: changed 2 reaches u0.b_2.z as 3.
        int changedFlags = u0.b_2.z(this.changed | 1);
        Ma.n_2 content = this.firstContent;
        Ma.n_2 otherContent = this.secondContent;
        // The three flags, the two actions and the two contents each share a type, so the compiler
        // cannot catch a swapped pair; the order here is first, second, third within each group.
        BookReaderContainerKt.BookControls(this.pagesData, this.pageState, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, content, otherContent, composer, changedFlags);
        return xa.r_2.a;
    }
}

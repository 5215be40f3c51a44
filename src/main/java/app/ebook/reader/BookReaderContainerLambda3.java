/*
 * Replays a call to BookReaderContainerKt.BookReaderContainer with values captured at
 * construction: a modifier, page data and page state, three flags, four Ma.a_2 or Ma.k actions,
 * page content and two Ma.n_2 contents. invoke takes the composer from its first argument and
 * ignores the value of the second. It passes every field on in exactly the constructor's order.
 * Two ints travel with the call through u0.b_2.z: changed with its lowest bit set, and
 * changedExtra as stored.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderContainerLambda3 implements Ma.n_2 {

    public final H0.p_2 modifier;

    public final BookPagesData pagesData;

    public final BookReaderPageState pageState;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Ma.k pageAction;

    public final Ma.a_2 firstAction;

    public final Ma.a_2 secondAction;

    public final Ma.a_2 thirdAction;

    public final Ma.q_2 pageContent;

    public final Ma.n_2 firstContent;

    public final Ma.n_2 secondContent;

    public final boolean thirdFlag;

    public final int changed;

    /**
     * Passed on alongside changed, but unlike changed it gets no bit added before u0.b_2.z.
     */
    public final int changedExtra;

    public BookReaderContainerLambda3(H0.p_2 modifier, BookPagesData pagesData, BookReaderPageState pageState, boolean firstFlag, boolean secondFlag, Ma.k pageAction, Ma.a_2 firstAction, Ma.a_2 secondAction, Ma.a_2 thirdAction, Ma.q_2 pageContent, Ma.n_2 firstContent, Ma.n_2 secondContent, boolean thirdFlag, int changed, int changedExtra) {
        this.modifier = modifier;
        this.pagesData = pagesData;
        this.pageState = pageState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.pageAction = pageAction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.pageContent = pageContent;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument below is cast to Number and read only, so its value never affects
        // the call.
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        H0.p_2 containerModifier = this.modifier;
        BookPagesData bookPagesData = this.pagesData;
        BookReaderPageState bookReaderPageState = this.pageState;
        boolean flag1 = this.firstFlag;
        boolean flag2 = this.secondFlag;
        Ma.k onPage = this.pageAction;
        Ma.a_2 action1 = this.firstAction;
        Ma.a_2 action2 = this.secondAction;
        Ma.a_2 action3 = this.thirdAction;
        Ma.q_2 content = this.pageContent;
        Ma.n_2 content1 = this.firstContent;
        Ma.n_2 content2 = this.secondContent;
        boolean flag3 = this.thirdFlag;
        // For changed 0 and changedExtra 0, u0.b_2.z receives 1 and 0 respectively.
        int changedFlags = u0.b_2.z(this.changed | 1);
        int extraFlags = u0.b_2.z(this.changedExtra);
        // Positions must match BookReaderContainer's parameters exactly; the three booleans, the
        // three Ma.a_2 values and the two Ma.n_2 values share types, so a swap within any group
        // still compiles.
        BookReaderContainerKt.BookReaderContainer(containerModifier, bookPagesData, bookReaderPageState, flag1, flag2, onPage, action1, action2, action3, content, content1, content2, flag3, composer, changedFlags, extraFlags);
        return xa.r_2.a;
    }
}

/*
 * Fills a horizontal lazy list with page strip entries. invoke adds pageCount + 2 items through
 * i0.f_2.p, all built by one PageRowItems instance. That instance receives every captured value:
 * four dimensions, the page action, the page data and state, the thumbnail view data and three
 * state holders, one float and two int. Those holders are handed over as the same objects, so
 * PageRowItems works on the state instances this class was given.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;

public final class BookReaderStripContent implements Ma.k {

    public final BookPagesData pagesData;

    public final float firstDimension;

    public final float secondDimension;

    public final float thirdDimension;

    public final float fourthDimension;

    public final Ma.k pageAction;

    public final BookReaderPageState pageState;

    public final u0.X_2 firstIntState;

    public final u0.W_2 floatState;

    public final u0.X_2 secondIntState;

    public final ThumbnailViewData thumbnailViewData;

    /**
     * Parameter order differs from field order: the four dimensions and the action come first and
     * pagesData sixth, while the int states follow the float state.
     */
    public BookReaderStripContent(float firstDimension, float secondDimension, float thirdDimension, float fourthDimension, Ma.k pageAction, BookPagesData pagesData, BookReaderPageState pageState, ThumbnailViewData thumbnailViewData, u0.W_2 floatState, u0.X_2 firstIntState, u0.X_2 secondIntState) {
        this.pagesData = pagesData;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.thirdDimension = thirdDimension;
        this.fourthDimension = fourthDimension;
        this.pageAction = pageAction;
        this.pageState = pageState;
        this.firstIntState = firstIntState;
        this.floatState = floatState;
        this.secondIntState = secondIntState;
        this.thumbnailViewData = thumbnailViewData;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        i0.f_2 lazyListScope = (i0.f_2) scopeArg;
        // For the item count below, a book with 10 pages yields 12 items and an empty book still
        // yields 2.
        Na.m_2.e(lazyListScope, "$this$LazyRow");
        // Two extra items besides the pages
        i0.f_2.p(lazyListScope, this.pagesData.getPageCount() + 2, new C0.f_2(1370139662, new PageRowItems(this.firstDimension, this.secondDimension, this.thirdDimension, this.fourthDimension, this.pageAction, this.pagesData, this.pageState, this.thumbnailViewData, this.floatState, this.firstIntState, this.secondIntState), true));
        return xa.r_2.a;
    }
}

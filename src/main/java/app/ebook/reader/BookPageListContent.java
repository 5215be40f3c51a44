/*
 * Builds the items of a lazy page list for a book in one of two layouts, chosen by variant. invoke
 * receives the list scope and adds one PageThumbnailItem per page through i0.f_2.p. When the book
 * has at least one page, it also adds one further entry through i0.f_2.o. That entry is built from
 * PageListItems in the row layout and from PageListItemsLambda in the column layout. pagesData,
 * pageContent and the two sizes are fixed in the constructor and read again on every call.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;

public final class BookPageListContent implements Ma.k {

    // 0 fills a LazyRow, anything else a LazyColumn
    public final int variant;

    public final BookPagesData pagesData;

    public final Ma.q_2 pageContent;

    public final float firstSize;

    public final float secondSize;

    public BookPageListContent(BookPagesData pagesData, Ma.q_2 pageContent, float firstSize, float secondSize, int variant) {
        this.variant = variant;
        this.pagesData = pagesData;
        this.pageContent = pageContent;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        // The scope argument is cast to i0.f_2 before the switch, so an argument of another type
        // fails with ClassCastException in either branch.
        int index = this.variant;
        i0.f_2 lazyListScope = (i0.f_2) scopeArg;
        switch (index) {
            case 0:
                Na.m_2.e(lazyListScope, "$this$LazyRow");
                BookPagesData bookPagesData = this.pagesData;
                // The row branch builds PageThumbnailItem with 0; the column branch passes 1 in
                // the same position, so the two branches share that class.
                i0.f_2.p(lazyListScope, bookPagesData.getPageCount(), new C0.f_2(1915671584, new PageThumbnailItem(this.pageContent, this.firstSize, this.secondSize, 0), true));
                // With a page count of 0, i0.f_2.p still receives the count 0, and the extra entry
                // is skipped.
                if (bookPagesData.getPageCount() > 0) {
                    // The row branch hands the sizes to PageListItems as secondSize then
                    // firstSize, the reverse of the column branch, so swapping them here changes
                    // which size each parameter gets.
                    i0.f_2.o(lazyListScope, new C0.f_2(-851050574, new PageListItems(bookPagesData, this.secondSize, this.firstSize), true));
                }
                return xa.r_2.a;
            default:
                Na.m_2.e(lazyListScope, "$this$LazyColumn");
                BookPagesData bookPagesData2 = this.pagesData;
                // getPageCount is read twice in each branch, once for the item count and once for
                // the guard below, so both reads must agree for the layout to stay consistent.
                i0.f_2.p(lazyListScope, bookPagesData2.getPageCount(), new C0.f_2(-963792563, new PageThumbnailItem(this.pageContent, this.firstSize, this.secondSize, 1), true));
                if (bookPagesData2.getPageCount() > 0) {
                    i0.f_2.o(lazyListScope, new C0.f_2(459075835, new PageListItemsLambda(bookPagesData2, this.firstSize, this.secondSize), true));
                }
                return xa.r_2.a;
        }
    }
}

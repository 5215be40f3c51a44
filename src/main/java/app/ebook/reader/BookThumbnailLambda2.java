/*
 * Replays BookThumbnailKt.ImageContent for one image-list page. invoke forwards the captured page
 * data, index and size, then the composer from its first argument. The stored changed value
 * follows with its lowest bit set. The value of the second argument is read and ignored.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class BookThumbnailLambda2 implements Ma.n_2 {

    public final BookImageListPagesData.PageData pageData;

    public final int index;

    public final float size;

    public final int changed;

    public BookThumbnailLambda2(BookImageListPagesData.PageData pageData, int index, float size, int changed) {
        this.pageData = pageData;
        this.index = index;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast to Number and read only, so its value never reaches
        // ImageContent.
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        BookImageListPagesData.PageData data = this.pageData;
        int pageIndex = this.index;
        float pageSize = this.size;
        // changed 2 becomes 3 here before u0.b_2.z.
        int changedFlags = u0.b_2.z(this.changed | 1);
        BookThumbnailKt.ImageContent(data, pageIndex, pageSize, composer, changedFlags);
        return xa.r_2.a;
    }
}

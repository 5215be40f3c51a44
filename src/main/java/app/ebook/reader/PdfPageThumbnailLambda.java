/*
 * Replays BookThumbnailKt.PdfContent for one PDF page. invoke forwards the captured page, scale
 * and android.util.Size, then the composer from its first argument. The stored changed value
 * follows with its lowest bit set. The second argument is cast to Number and ignored.
 */
package app.ebook.reader;

import android.util.Size;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class PdfPageThumbnailLambda implements Ma.n_2 {

    public final PdfPages.Page page;

    public final float scale;

    public final Size size;

    public final int changed;

    public PdfPageThumbnailLambda(PdfPages.Page page, float scale, Size size, int changed) {
        this.page = page;
        this.scale = scale;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The value of the second argument is never used; only the captured changed value shapes
        // the flags.
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        PdfPages.Page pdfPage = this.page;
        float pageScale = this.scale;
        Size pageSize = this.size;
        // changed 6 reaches u0.b_2.z as 7.
        BookThumbnailKt.PdfContent(pdfPage, pageScale, pageSize, composer, u0.b_2.z(this.changed | 1));
        return xa.r_2.a;
    }
}

/*
 * Re-runs the drawing of one PDF page with its stored page and aspect ratio whenever the
 * composition runtime restarts that call. It passes the original flags, with bit 0 set, through
 * updateChangedFlags, and ignores the integer argument.
 */
package app.ebook.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

public final class PdfPageContent implements Function2 {
    public final PdfPages.Page page;
    /**
     * The ratio is forwarded unchanged to the page drawing.
     */
    public final float aspectRatio;
    public final int changed;

    public PdfPageContent(PdfPages.Page page, float aspectRatio, int changed) {
        this.page = page;
        this.aspectRatio = aspectRatio;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookListKt.PdfBookPage(this.page, this.aspectRatio, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

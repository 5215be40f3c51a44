/*
 * Draws one PDF page by index inside a lazily built list, using the first image's aspect ratio
 * from the loaded state. It skips the work when neither argument changed and the caller's flags
 * allow it.
 */
package app.ebook.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class PdfPageItemContent implements Function4 {
    public final PdfPages pdfPages;

    public PdfPageItemContent(PdfPages pdfPages) {
        this.pdfPages = pdfPages;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BookReaderViewModel.State.Loaded loaded = (BookReaderViewModel.State.Loaded) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(loaded, "loadedState");
        // Unknown slots are filled from the composer: loaded uses mask 14 (4 for changed, 2 for
        // same), and index uses mask 112 (32 for changed, 16 for same).
        if ((changed & 14) == 0) {
            changed |= ((ComposerImpl) composer).changed(loaded) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Worked case: with both arguments unchanged the value is 18, and only with 128 from the
        // caller does it reach 146 and allow a skip.
        if ((changed & 731) != 146 || !((ComposerImpl) composer).getSkipping()) {
            PdfPages.Page page = this.pdfPages.getPage(index);
            // An index without a page draws nothing. Passing flags 0 leaves every parameter for
            // PdfBookPage to check itself.
            if (page != null) {
                BookListKt.PdfBookPage(page, loaded.getFirstImageAspectRatio(), composer, 0);
            }
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

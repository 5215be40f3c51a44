/*
 * Draws the page of an image book at a given index inside a lazily built list, and skips the work
 * when the flags show nothing relevant changed. The loaded-state argument is checked for null but
 * otherwise unused, since pages come from the stored page data.
 */
package app.ebook.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class ImagePageContent implements Function4 {
    public final BookImageListPagesData pagesData;

    public ImagePageContent(BookImageListPagesData pagesData) {
        this.pagesData = pagesData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        BookReaderViewModel.State.Loaded loaded = (BookReaderViewModel.State.Loaded) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(loaded, "$unused$var$");
        // The index slot (mask 112) is filled in only when the caller left it unknown: 32 means
        // changed and 16 means same.
        if ((changed & 112) == 0) {
            changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Worked case: the caller passes 128 and the index is unchanged, giving 144, which matches
        // the test, so a skipping composer jumps to the group end. If the caller passes 0 instead,
        // the result is 16 and the page is drawn.
        if ((changed & 721) != 144 || !((ComposerImpl) composer).getSkipping()) {
            BookImageListPagesData.PageData pageData = (BookImageListPagesData.PageData) ya.o_2.L(index, this.pagesData.getPageData());
            // When the lookup for this index gives null, nothing is drawn and the call still
            // returns normally.
            if (pageData != null) {
                BookListKt.ImageBookPage(pageData, index, composer, changed & 112);
            }
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

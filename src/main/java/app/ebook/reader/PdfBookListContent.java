/*
 * Stores the arguments of one PDF book list call, including the page source, so the composition
 * runtime can run it again with a new composer. Both branches of the id switch make the same
 * PdfBookList call with identical stored values.
 */
package app.ebook.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class PdfBookListContent implements Function2 {
    /**
     * Picks a branch, though every value yields the same call.
     */
    public final int classId;
    /**
     * These are the flags of the first call, and each rerun sets bit 0 again before passing them
     * on.
     */
    public final int changed;
    public final Function0 action;
    public final Function1 callback;
    public final PdfPages pdfPages;
    public final BookReaderViewModel.State.Loaded loaded;
    public final Modifier modifier;

    public PdfBookListContent(Modifier modifier, BookReaderViewModel.State.Loaded loaded, PdfPages pdfPages, Function1 callback, Function0 action, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.loaded = loaded;
        this.pdfPages = pdfPages;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 and normalizing with updateChangedFlags is the runtime's restart
                // pattern. The integer argument is only unboxed and then thrown away.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BookListKt.PdfBookList(this.modifier, this.loaded, this.pdfPages, this.callback, this.action, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BookListKt.PdfBookList(this.modifier, this.loaded, this.pdfPages, this.callback, this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

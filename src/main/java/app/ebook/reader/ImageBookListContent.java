/*
 * Stores the arguments of one image-book list call so the composition runtime can run it again
 * with a fresh composer. The id 0 branch and the default branch make the same ImageBookList call
 * with the same stored values, so the id does not change the result.
 */
package app.ebook.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class ImageBookListContent implements Function2 {
    /**
     * Picks a branch, though every value gives the same call.
     */
    public final int classId;
    public final int changed;
    public final Function0 action;
    public final Function1 callback;
    public final Modifier modifier;
    public final BookReaderViewModel.State.Loaded loaded;

    public ImageBookListContent(Modifier modifier, BookReaderViewModel.State.Loaded loaded, Function1 callback, Function0 action, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.loaded = loaded;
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
                // Bit 0 is set on the saved flags, and they pass through updateChangedFlags, which
                // is the runtime's pattern for a restarted call. The integer argument is unboxed
                // and discarded.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BookListKt.ImageBookList(this.modifier, this.loaded, this.callback, this.action, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BookListKt.ImageBookList(this.modifier, this.loaded, this.callback, this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds every argument of one paged-book call so the composition runtime can run it again later.
 * On invoke it takes the composer, rebuilds the flags and calls PagedBookContent again with the
 * stored values unchanged. Arguments pass through in the same order as the constructor takes them,
 * so a new parameter has to be added in both places.
 */
package app.ebook.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.PopupState;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookReaderScreenContent implements Function2 {
    /**
     * These are the change flags of the first call, and bit 0 is set again on each rerun.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded as is.
     */
    public final int defaults;
    public final Function0 onShowGridList;
    public final Function0 onDownload;
    public final Function0 onFinish;
    public final Function1 callback;
    public final Modifier modifier;
    public final BookReaderViewModel.State.Loaded loaded;
    public final BookReaderViewModel viewModel;
    public final PopupState popupState;
    public final boolean enabled;
    public final int selectedPosition;

    public BookReaderScreenContent(Modifier modifier, BookReaderViewModel.State.Loaded loaded, BookReaderViewModel bookReaderViewModel, PopupState popupState, boolean enabled, int selectedPosition, Function1 callback, Function0 onShowGridList, Function0 onDownload, Function0 onFinish, int changed, int defaults) {
        this.modifier = modifier;
        this.loaded = loaded;
        this.viewModel = bookReaderViewModel;
        this.popupState = popupState;
        this.enabled = enabled;
        this.selectedPosition = selectedPosition;
        this.callback = callback;
        this.onShowGridList = onShowGridList;
        this.onDownload = onDownload;
        this.onFinish = onFinish;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 and passing the flags through updateChangedFlags is the runtime's pattern
        // for a restarted call. The second argument is unboxed only for its type check and is
        // otherwise ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BookReaderScreenKt.PagedBookContent(this.modifier, this.loaded, this.viewModel, this.popupState, this.enabled, this.selectedPosition, this.callback, this.onShowGridList, this.onDownload, this.onFinish, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

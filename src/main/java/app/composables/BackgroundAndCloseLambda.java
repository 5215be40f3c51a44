/*
 * Wraps one of three composable calls as a function the composer can run again with the same
 * arguments. Kind 0 draws ApplicationBackground, kind 1 draws PopupCloseButton, and any other kind
 * draws ImageBookPage. The constructor stores one untyped argument and two flag ints. invoke casts
 * the argument to the type its branch expects, so a kind that does not match the argument fails
 * with ClassCastException.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.ApplicationBackgroundKt;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

public final class BackgroundAndCloseLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Object argument;
    // Selects which composable invoke() renders.
    public final int kind;

    /**
     * Values are stored as given. Kind is not checked, so any value other than 0 or 1 selects the
     * ImageBookPage branch.
     */
    public BackgroundAndCloseLambda(Object argument, int changed, int defaults, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object argument = this.argument;
        int defaults = this.$$default;
        // The second argument is unboxed and its value is ignored, but it must be an Integer or
        // the cast throws. The flags used below come only from the stored fields.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                // $$changed gets bit 0 set and goes through updateChangedFlags to become the
                // call's flags. $$default is passed unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ApplicationBackgroundKt.ApplicationBackground((Modifier) argument, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CloseButtonKt.PopupCloseButton((Modifier) argument, composer, updateChangedFlags2, defaults);
                return Unit.INSTANCE;
            default:
                // Here the roles swap: $$default is ORed with 1 and normalised as the flags, and
                // $$changed is passed plainly as ImageBookPage's second argument.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(defaults | 1);
                BookListKt.ImageBookPage((BookImageListPagesData.PageData) argument, this.$$changed, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}

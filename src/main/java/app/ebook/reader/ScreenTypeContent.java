/*
 * Chooses the reader layout for a screen type during composition. The first type shows paged
 * content with the popup, the selection and three action callbacks, the second shows a grid, and
 * any other type throws. Both layouts take a modifier padded by the stored padding. The grid-list,
 * download and finish callbacks are ActionDispatcher instances kept in remembered slots, so they
 * are rebuilt only when the action handler changes.
 */
package app.ebook.reader;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.coupon.detail.ViewModelLambda;
import app.home.animation.MultiLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.PopupState;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class ScreenTypeContent implements Function3 {
    public final PaddingValues padding;
    public final BookReaderViewModel.State.Loaded loaded;
    public final BookReaderViewModel viewModel;
    /**
     * This state is passed to the page callback together with the loaded state and the action
     * handler.
     */
    public final MutableState flagState;
    public final boolean enabled;
    public final ActionAndScrollLambda onAction;
    /**
     * Holds the popup state, which is read on every run that is not skipped so the paged layout
     * gets its current value.
     */
    public final MutableState popupState;

    public ScreenTypeContent(PaddingValues padding, BookReaderViewModel.State.Loaded loaded, BookReaderViewModel bookReaderViewModel, boolean enabled, ActionAndScrollLambda onAction, MutableState popupState, MutableState flagState) {
        this.padding = padding;
        this.loaded = loaded;
        this.viewModel = bookReaderViewModel;
        this.enabled = enabled;
        this.onAction = onAction;
        this.popupState = popupState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        BookReaderScreenType type = (BookReaderScreenType) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(type, "type");
        // Only the type slot (mask 14) is resolved here: 4 if the type changed and 2 if it did
        // not.
        if ((changed & 14) == 0) {
            i = changed | (((ComposerImpl) composer).changed(type) ? 4 : 2);
        } else {
            i = changed;
        }
        // Worked case: an unchanged type gives 2, and with 16 from the caller the value becomes
        // 18, which passes the test and lets a skipping composer jump to the group end. Any other
        // pattern runs the body.
        if ((i & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
            int ordinal = type.ordinal();
            Modifier.Companion companion = Modifier.Companion;
            final PaddingValues padding = this.padding;
            // Ordinal 0 takes the paged branch in the else part and ordinal 1 takes the grid.
            // Anything else throws the result of the helper call.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw com.google.android.gms.internal.play_billing.c0_2.f(-1313556477, (ComposerImpl) composer, false);
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch opens its own replaceable group with a distinct key, so the runtime
                // keeps the slot contents of the two layouts apart. The group is closed after the
                // content call.
                composerImpl.startReplaceableGroup(-2064225141);
                Modifier paddedModifier = PaddingKt.padding(companion, padding);
                BookReaderViewModel bookReaderViewModel = this.viewModel;
                ViewModelLambda viewModelCallback = new ViewModelLambda(bookReaderViewModel, 11);
                // Flags 512 and defaults 0 are passed as fixed values rather than derived from the
                // incoming flags.
                BookReaderScreenKt.GridBookContent(paddedModifier, this.loaded, bookReaderViewModel, viewModelCallback, composerImpl, 512, 0);
                composerImpl.endReplaceableGroup();
            } else {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceableGroup(-2065504759);
                Modifier paddedModifier2 = PaddingKt.padding(companion, padding);
                // The popup value is read from the mutable state through the screen's accessor at
                // this point, so the page content sees whatever value the state holds on this run.
                PopupState currentPopupState = BookReaderScreenKt._access$BookReaderContentLoaded$lambda$14(this.popupState);
                int selectedPosition = this.loaded.getSelectedPosition();
                final ActionAndScrollLambda actionAndScrollLambda = this.onAction;
                final BookReaderViewModel.State.Loaded loaded = this.loaded;
                final MutableState flagState = this.flagState;
                MultiLambda callback = new MultiLambda(loaded, actionAndScrollLambda, flagState, 2);
                // each action callback is remembered until the dispatcher changes
                composerImpl2.startReplaceableGroup(-1313520185);
                boolean changedAction = composerImpl2.changed(actionAndScrollLambda);
                Object remembered = composerImpl2.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The empty sentinel means nothing has been stored in this slot yet, as on the
                // first composition, so the dispatcher is created and saved.
                if (changedAction || remembered == empty) {
                    remembered = new ActionDispatcher(actionAndScrollLambda, 0);
                    composerImpl2.updateRememberedValue(remembered);
                }
                Function0 onShowGridList = (Function0) remembered;
                composerImpl2.endReplaceableGroup();
                // Same remember pattern under its own key, for the download action (id 1).
                composerImpl2.startReplaceableGroup(-1313528221);
                boolean changedAction2 = composerImpl2.changed(actionAndScrollLambda);
                Object remembered2 = composerImpl2.rememberedValue();
                if (changedAction2 || remembered2 == empty) {
                    remembered2 = new ActionDispatcher(actionAndScrollLambda, 1);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                Function0 onDownload = (Function0) remembered2;
                composerImpl2.endReplaceableGroup();
                // Third remembered slot, for the finish action (id 2).
                composerImpl2.startReplaceableGroup(-1313524319);
                boolean changedAction3 = composerImpl2.changed(actionAndScrollLambda);
                Object remembered3 = composerImpl2.rememberedValue();
                if (changedAction3 || remembered3 == empty) {
                    remembered3 = new ActionDispatcher(actionAndScrollLambda, 2);
                    composerImpl2.updateRememberedValue(remembered3);
                }
                Function0 onFinish = (Function0) remembered3;
                composerImpl2.endReplaceableGroup();
                // Uses the same fixed flags, 512 and 0, as the grid call, and takes the selected
                // position from the loaded state.
                BookReaderScreenKt.PagedBookContent(paddedModifier2, loaded, this.viewModel, currentPopupState, this.enabled, selectedPosition, callback, onShowGridList, onDownload, onFinish, composerImpl2, 512, 0);
                composerImpl2.endReplaceableGroup();
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

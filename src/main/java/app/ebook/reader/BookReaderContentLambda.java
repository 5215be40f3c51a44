/*
 * Draws the loaded book reader screen inside the padding it is given and, when asked, a
 * recommendation popup over it. The screen is a ScreenScaffold for the loaded state's screen type.
 * Its body is a ScreenTypeContent lambda built from the padding, the loaded state, the view model,
 * the enabled flag, the recommend callback, and the popup and zoom states. The popup dialog is
 * emitted only after the scaffold, and only when the popup state reads SHOWING and the current
 * page data carries a Popup.
 */
package app.ebook.reader;

import scaffold.ScreenScaffoldKt;
import composition.ComposableLambdas;
import functions.Function1;
import functions.Function3;
import app.coupon.detail.ActionDispatcher;
import app.presentation.tasks.BillingDispatchLambda;
import layout.PaddingValues;
import kotlin.collections.internal.Intrinsics;
import li.yapp.sdk.features.ebook.domain.entity.Popup;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookRecommendDialogKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.PopupState;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import graphics.ColorParser;
import runtime.Composer;
import runtime.ComposeUtils;
import runtime.ComposerImpl;
import runtime.MutableBoolState;
import base.Unit;

public final class BookReaderContentLambda implements Function3 {
    public final BookReaderViewModel.State.Loaded loadedState;
    public final boolean $enabled;
    public final ActionAndScrollLambda $recommendCallback;
    public final BookReaderViewModel $viewModel;
    public final MutableBoolState $popupState;
    public final MutableBoolState $zoomState;
    public final Function1 $onPopupClose;
    public final Function1 $onPopupAction;

    public BookReaderContentLambda(BookReaderViewModel.State.Loaded loaded, BookReaderViewModel bookReaderViewModel, boolean z9, ActionAndScrollLambda actionAndScrollLambda, MutableBoolState mutableBoolState, MutableBoolState mutableBoolState2, Function1 function1, Function1 function12) {
        this.loadedState = loaded;
        this.$viewModel = bookReaderViewModel;
        this.$enabled = z9;
        this.$recommendCallback = actionAndScrollLambda;
        this.$popupState = mutableBoolState;
        this.$zoomState = mutableBoolState2;
        this.$onPopupClose = function1;
        this.$onPopupAction = function12;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // The padding's change status is recorded only when none of the bits in 14 are set yet. It
        // adds 4 if the composer reports innerPadding as changed and 2 otherwise, so a padding
        // already seen and unchanged adds 2.
        if ((iIntValue & 14) == 0) {
            iIntValue |= ((ComposerImpl) composer).changed(innerPadding) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18 while the composer is skipping; in that
        // case the else branch calls skipToGroupEnd instead. For example, flags of 18 with
        // skipping off still run the body.
        if ((iIntValue & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
            BookReaderViewModel.State.Loaded loaded = this.loadedState;
            BookReaderScreenType screenType = loaded.getScreenType();
            ActionAndScrollLambda actionAndScrollLambda = this.$recommendCallback;
            MutableBoolState mutableBoolState = this.$popupState;
            // The scaffold body and the popup check below share the same popup state object, so a
            // change made inside the body is seen by the check on the next run.
            ScreenScaffoldKt.ScreenScaffold(screenType, null, null, "", ComposableLambdas.composableLambda(-1208683428, new ScreenTypeContent(innerPadding, loaded, this.$viewModel, this.$enabled, actionAndScrollLambda, mutableBoolState, this.$zoomState), composer), composer, 27648, 6);
            // When the state reads SHOWING but the page has no popup, nothing beyond the scaffold
            // is drawn.
            if (BookReaderScreenKt._access$BookReaderContentLoaded$lambda$14(mutableBoolState) == PopupState.SHOWING) {
                Popup popup = loaded.getPageData().getPopup();
                if (popup != null) {
                    // The dismiss effect is keyed on the popup object and receives $onPopupClose.
                    // The dialog's close handler gets the view model and popup state. Its action
                    // handler also gets $onPopupAction and the popup itself. Button colours are
                    // parsed from the popup's colour values on each run.
                    ComposeUtils.LaunchedEffect(new PopupDismissSuspend(this.$onPopupClose, popup, null), popup, composer);
                    BookRecommendDialogKt.BookRecommendDialog_nBX6wN0(popup.getImageUrl(), popup.getTitle(), popup.getBody(), popup.getButtonLabel(), ColorParser.parseColor(popup.getButtonColor()), ColorParser.parseColor(popup.getButtonLabelColor()), new ActionDispatcher(2, this.$viewModel, mutableBoolState), new BillingDispatchLambda(this.$viewModel, this.$onPopupAction, popup, mutableBoolState, 2), composer, 0);
                }
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

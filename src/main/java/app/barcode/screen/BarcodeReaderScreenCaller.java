/*
 * Composable call adapter that draws one of two buttons from BarcodeReaderScreenKt, chosen by
 * kind, with the captured modifier and click action.
 */
package app.barcode.screen;

import ui.Modifier;

import functions.Function0;
import functions.Function2;

import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

import runtime.ComposeUtils;
import runtime.Composer;

import base.Unit;

public final class BarcodeReaderScreenCaller implements Function2 {
    public final int kind;
    public final Modifier modifierHolder;
    public final Function0 onAction;
    public final int changedBits;

    public BarcodeReaderScreenCaller(Modifier modifierHolder, Function0 onAction, int changedBits, int kind) {
        this.kind = kind;
        this.modifierHolder = modifierHolder;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer composeView = (Composer) composer;
        ((Integer) changedFlags).intValue();

        // kind 0 draws the history button, and every other value draws the close button.
        switch (this.kind) {
            case 0:
                // The incoming flags are unboxed but not used. Instead, the stored changedBits
                // with bit 0 forced on go through updateChangedFlags, so changedBits 6 becomes 7
                // before the update.
                int i = this.changedBits | 1;
                BarcodeReaderScreenKt.BarcodeHistoryButton(this.modifierHolder, this.onAction, composeView, ComposeUtils.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                int j = this.changedBits | 1;
                BarcodeReaderScreenKt.CloseButton(this.modifierHolder, this.onAction, composeView, ComposeUtils.updateChangedFlags(j));
                return Unit.INSTANCE;
        }
    }
}

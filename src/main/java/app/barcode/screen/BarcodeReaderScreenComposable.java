/*
 * Replays a call to BarcodeReaderScreenStateless with the ten values it captured, so the stateless
 * screen can be recomposed from only a Composer and a flags argument. The captured values are
 * final, so every invocation renders the same inputs and only the composer differs between calls.
 */
package app.barcode.screen;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

import runtime.ComposeUtils;
import runtime.Composer;

import base.Unit;

public final class BarcodeReaderScreenComposable implements Function2 {
    public final int flags;
    public final boolean visible;
    public final Function0 onLightButtonClick;
    public final Function1 onClose;
    public final YLBarcodeReaderViewModel.State screenState;
    public final boolean enabled;
    public final LightButtonInfo lightButtonInfo;
    public final Function1 onLightToggle;
    public final Function2 content;
    public final Function1 onBarcodeCaptured;
    public final int changedBits;

    /**
     * Parameters are stored in the order the stateless screen takes them, and changedBits is kept
     * for the recomposition flags.
     */
    public BarcodeReaderScreenComposable(int flags, boolean visible, Function0 onLightButtonClick, Function1 onClose,
                                         YLBarcodeReaderViewModel.State screenState, boolean enabled,
                                         LightButtonInfo lightButtonInfo, Function1 onLightToggle,
                                         Function2 content, Function1 onBarcodeCaptured, int changedBits) {
        this.flags = flags;
        this.visible = visible;
        this.onLightButtonClick = onLightButtonClick;
        this.onClose = onClose;
        this.screenState = screenState;
        this.enabled = enabled;
        this.lightButtonInfo = lightButtonInfo;
        this.onLightToggle = onLightToggle;
        this.content = content;
        this.onBarcodeCaptured = onBarcodeCaptured;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The second argument must be an Integer because it is unboxed, but its value is ignored;
        // any other type fails with ClassCastException.
        Composer composeView = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // Bit 0 is forced on in the captured changedBits before updateChangedFlags; for example,
        // captured bits 0 become 1 and captured bits 6 become 7.
        int i = this.changedBits | 1;
        int changedConstant = ComposeUtils.updateChangedFlags(i);

        BarcodeReaderScreenKt.BarcodeReaderScreenStateless(
                this.flags,
                this.visible,
                this.onLightButtonClick,
                this.onClose,
                this.screenState,
                this.enabled,
                this.lightButtonInfo,
                this.onLightToggle,
                this.content,
                this.onBarcodeCaptured,
                composeView,
                changedConstant
        );

        // Always returns Unit, since a Function2 must produce a result.
        return Unit.INSTANCE;
    }
}

/*
 * Replays a call to BarcodeReaderContent with the captured back action, light button info, light
 * and enabled flags, and click action. This lets the content be recomposed from only a Composer
 * and a flags argument, with the same inputs on every call.
 */
package app.barcode.screen;

import functions.Function0;
import functions.Function2;

import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;

import runtime.ComposeUtils;
import runtime.Composer;

import base.Unit;

public final class LightButtonComposable implements Function2 {
    public final Function0 onBack;
    public final LightButtonInfo lightButtonInfo;
    public final boolean isLight;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedBits;

    public LightButtonComposable(Function0 onBack, LightButtonInfo lightButtonInfo, boolean isLight,
                                 boolean enabled, Function0 onClick, int changedBits) {
        this.onBack = onBack;
        this.lightButtonInfo = lightButtonInfo;
        this.isLight = isLight;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The flags argument is unboxed only as a type check, and its value plays no part.
        Composer composeView = (Composer) composer;
        ((Integer) changedFlags).intValue();
        // changedBits with bit 0 forced on go through updateChangedFlags; for example, captured
        // bits 4 become 5 before the update.
        int i = this.changedBits | 1;
        int changedWord = ComposeUtils.updateChangedFlags(i);

        BarcodeReaderScreenKt.BarcodeReaderContent(
                this.onBack,
                this.lightButtonInfo,
                this.isLight,
                this.enabled,
                this.onClick,
                composeView,
                changedWord
        );

        return Unit.INSTANCE;
    }
}

/*
 * Replays one of three button composables that all take a click handler, a modifier and two flag
 * ints: a fullscreen close button, the shop map current-location button, or the shop map search
 * button. Kind selects which one. Both constructors fill the same fields, and the four-argument
 * form fixes kind at 0. Each branch passes $$changed with bit 0 set through updateChangedFlags,
 * and passes $$default unchanged.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.features.shop.presentation.view.composable.ShopMapCurrentLocationButtonKt;
import li.yapp.sdk.features.shop.presentation.view.composable.ShopMapSearchButtonKt;

public final class FullscreenButtonLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 onClick;
    // Selects the button: 0 fullscreen close, 1 current location, otherwise map search.
    public final int kind;
    public final Modifier modifier;

    /**
     * Kind is not checked, so any value other than 0 or 1 gives the search button.
     */
    public FullscreenButtonLambda(Function0 onClick, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Modifier modifier = this.modifier;
        int defaults = this.$$default;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // FullscreenCloseButton takes the modifier before onClick, while both shop map
                // buttons take onClick first. The fields are reordered per branch to match.
                CloseButtonKt.FullscreenCloseButton(modifier, this.onClick, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ShopMapCurrentLocationButtonKt.ShopMapCurrentLocationButton(this.onClick, modifier, composer, updateChangedFlags2, defaults);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ShopMapSearchButtonKt.ShopMapSearchButton(this.onClick, modifier, composer, updateChangedFlags3, defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * This form takes the modifier first and fixes kind at 0, so invoke always draws the
     * fullscreen close button.
     */
    public FullscreenButtonLambda(Modifier modifier, Function0 onClick, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}

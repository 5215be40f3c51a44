/*
 * Stores the arguments of a CloseButton_eopBjH0 call so the composer can run it again. invoke
 * ignores the boxed int it receives and calls the button with the stored modifier, two colours,
 * click handler and flags. $$changed goes through updateChangedFlags with bit 0 set, and $$default
 * is passed unchanged.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;

public final class CloseButtonLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier modifier;
    /**
     * Both colours are held as packed long colour values and passed on without conversion.
     */
    public final long backgroundColor;
    public final long iconColor;
    public final Function0 onClick;

    public CloseButtonLambda(Modifier modifier, long backgroundColor, long iconColor, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The second argument must be an Integer or the cast throws, but its value plays no part
        // in the call.
        Modifier modifier = this.modifier;
        ((Integer) p2).intValue();
        CloseButtonKt.CloseButton_eopBjH0(modifier, this.backgroundColor, this.iconColor, this.onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of a BasicTextButton call so the composer can repeat that call with the
 * same values. invoke takes the composer and a boxed Integer, then forwards the stored fields in
 * order. The call's flags are $$changed with bit 0 set, passed through updateChangedFlags.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;

public final class BasicTextButtonLambda implements Function2 {
    public final int $$changed;
    public final Modifier modifier;
    public final Painter icon;
    public final ComposableLambdaImpl content;
    public final Color colors;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function0 onClick;

    /**
     * The parameter order matches the BasicTextButton call in invoke, apart from the trailing
     * flags. Swapping two arguments of the same type, such as containerColor and contentColor,
     * would compile and pass without error.
     */
    public BasicTextButtonLambda(Modifier modifier, ComposableLambdaImpl content, Painter icon, Color colors, boolean enabled, long containerColor, long contentColor, float elevation, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.icon = icon;
        this.colors = colors;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Modifier modifier = this.modifier;
        ((Integer) p2).intValue();
        // The Integer unboxed just above is not used, but any other type throws on the cast. The
        // composer must be the first argument.
        BasicTextButtonKt.BasicTextButton(modifier, this.content, this.icon, this.colors, this.enabled, this.containerColor, this.contentColor, this.elevation, this.onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Replays a text button call at one of three sizes chosen by kind, using stored values for every
 * parameter. Every branch passes the same twelve values in the same order (modifier through
 * onClick), followed by the composer and three ints. $$changed goes through updateChangedFlags
 * with bit 0 set, $$changed1 goes through updateChangedFlags without it, and $$default is passed
 * as is.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;

public final class TextButtonLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Color textColor;
    // Selects the button size: 0 medium, 1 large, otherwise small.
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Painter icon;
    public final Color disabledColor;
    public final Color pressedColor;
    public final Color focusedColor;
    public final float elevation;
    public final long fontSize;
    public final FontWeight fontWeight;
    public final Function0 onClick;

    /**
     * All sixteen values are stored as given, with kind last. Kind is not checked, so any value
     * other than 0 or 1 selects the small button.
     */
    public TextButtonLambda(Modifier modifier, String text, Color textColor, boolean enabled, Painter icon, Color disabledColor, Color pressedColor, Color focusedColor, float elevation, long fontSize, FontWeight fontWeight, Function0 onClick, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.textColor = textColor;
        this.enabled = enabled;
        this.icon = icon;
        this.disabledColor = disabledColor;
        this.pressedColor = pressedColor;
        this.focusedColor = focusedColor;
        this.elevation = elevation;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int defaults = this.$$default;
        int changed1 = this.$$changed1;
        int changed = this.$$changed;
        Color color = this.textColor;
        Modifier modifier = this.modifier;
        String str = this.text;
        switch (kind) {
            case 0:
                // Each branch casts the composer and unboxes the second argument itself. A
                // non-Integer second argument throws ClassCastException whatever the kind, and its
                // value is otherwise ignored.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Only the first flag word gets bit 0 set. For example, with $$changed 4 and
                // $$changed1 4, updateChangedFlags receives 5 and 4 respectively.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                BasicTextButtonKt.MediumTextButton_QG9pRTs(modifier, str, color, this.enabled, this.icon, this.disabledColor, this.pressedColor, this.focusedColor, this.elevation, this.fontSize, this.fontWeight, this.onClick, composer, updateChangedFlags, updateChangedFlags2, defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                // Uses the same arguments and flag handling as the medium branch, passed to
                // LargeTextButton_QG9pRTs.
                BasicTextButtonKt.LargeTextButton_QG9pRTs(modifier, str, color, this.enabled, this.icon, this.disabledColor, this.pressedColor, this.focusedColor, this.elevation, this.fontSize, this.fontWeight, this.onClick, composer2, updateChangedFlags3, updateChangedFlags4, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                // The fallback for any other kind passes the same values to
                // SmallTextButton_QG9pRTs.
                BasicTextButtonKt.SmallTextButton_QG9pRTs(modifier, str, color, this.enabled, this.icon, this.disabledColor, this.pressedColor, this.focusedColor, this.elevation, this.fontSize, this.fontWeight, this.onClick, composer3, updateChangedFlags5, updateChangedFlags6, defaults);
                return Unit.INSTANCE;
        }
    }
}

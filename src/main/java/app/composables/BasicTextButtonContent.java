/*
 * Renders one Material3 Text inside a button's row scope, using the stored text, colour, font size
 * and font weight. invoke receives the RowScope, the composer and an int of changed flags. It
 * rejects a null scope, then either draws the text or skips the group when the flags and composer
 * allow skipping. All three kind branches run identical code, so kind has no effect on what is
 * drawn.
 */
package app.composables;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BasicTextButtonContent implements Function3 {
    public final String text;
    /**
     * May be null. In that case Color.Unspecified is passed and Text resolves the colour itself.
     */
    public final Color textColor;
    public final long fontSize;
    public final FontWeight fontWeight;
    // Selects the button variant; every variant renders the same text.
    public final int kind;

    public BasicTextButtonContent(String text, Color textColor, long fontSize, FontWeight fontWeight, int kind) {
        this.kind = kind;
        this.text = text;
        this.textColor = textColor;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Color color = this.textColor;
        long fontSize = this.fontSize;
        String str = this.text;
        FontWeight fontWeight = this.fontWeight;
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        switch (kind) {
            case 0:
                // A null row scope throws here, before anything is drawn.
                Intrinsics.checkNotNullParameter(rowScope, "$this$BasicTextButton");
                // The text is skipped only when the flags masked by 81 equal 16 and the composer
                // reports it is skipping. For example, flags 16 give 16 and may skip, while flags
                // 17 give 17 and always redraw.
                if ((intValue & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    // Only text, colour, font size and weight are set. The other Text parameters
                    // are passed as null or zero.
                    TextKt.Text(str, null, color != null ? color.value : Color.Unspecified, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131026);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(rowScope, "$this$BasicTextButton");
                if ((intValue & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text(str, null, color != null ? color.value : Color.Unspecified, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131026);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(rowScope, "$this$BasicTextButton");
                if ((intValue & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    TextKt.Text(str, null, color != null ? color.value : Color.Unspecified, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131026);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

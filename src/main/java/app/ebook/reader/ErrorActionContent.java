/*
 * Draws the contents of a button in one of two forms chosen by variant. Variant 0 treats content
 * as a String and draws it as text in the given color. Any other variant treats content as an
 * ErrorActionType and draws its icon, a spacer of 12 and its text, both in that color. Both
 * branches skip drawing when the changed bits and the composer allow it, and call O() on the
 * composer instead.
 */
package app.ebook.reader;

import J6.T3_2;
import J6.W3_2;
import J6.r3_2;

import li.yapp.sdk.core.presentation.view.model.ErrorActionType;

import s0.L0_2;
import s0.i2_2;

public final class ErrorActionContent implements Ma.o_2 {

    public final int variant;

    public final long color;

    /**
     * Holds a String for variant 0 and an ErrorActionType for any other variant; a mismatch shows
     * up as ClassCastException only when invoke runs.
     */
    public final Object content;

    /**
     * Constructor order is variant, color, content, while fields are assigned content before
     * color; the order of assignment has no effect.
     */
    public ErrorActionContent(int variant, long color, Object content) {
        this.variant = variant;
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        u0.l_2 composer = (u0.l_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        int index = this.variant;
        Object value = this.content;
        switch (index) {
            case 0:
                g0.e0_2 buttonScope = (g0.e0_2) scopeArg;
                // For the check below, 81 is binary 1010001: changedFlags 16 masks to 16, so x()
                // decides, while 17 masks to 17 and 0 masks to 0, both of which draw.
                Na.m_2.e(buttonScope, "$this$Button");
                // Skips when nothing changed and the composer allows skipping
                if ((changedFlags & 81) != 16 || !((u0.o_2) composer).x()) {
                    // The String cast happens only inside the drawing path, so a skipped
                    // composition never checks content's type.
                    i2_2.b((String) value, null, this.color, I6.Y_2.d(14), null, s1.k.d0, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    break;
                } else {
                    ((u0.o_2) composer).O();
                    break;
                }
            default:
                g0.e0_2 textButtonScope = (g0.e0_2) scopeArg;
                Na.m_2.e(textButtonScope, "$this$TextButton");
                // Same skip check as variant 0; the drawing below uses 15 where the String branch
                // uses 14, and passes 3072 and 131058 as its trailing ints.
                if ((changedFlags & 81) != 16 || !((u0.o_2) composer).x()) {
                    ErrorActionType errorActionType = (ErrorActionType) value;
                    // Icon, spacer and text are emitted in this order, with the icon from
                    // getIcon() and the text from getText(), read on every non-skipped
                    // composition.
                    L0_2.a(T3_2.a(errorActionType.getIcon(), composer, 0), "", null, this.color, composer, 56, 4);
                    r3_2.a(androidx.compose.foundation.layout.c_2.m(H0.m_2.X, 12), composer);
                    i2_2.b(W3_2.a(composer, errorActionType.getText()), null, this.color, I6.Y_2.d(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    break;
                } else {
                    ((u0.o_2) composer).O();
                    break;
                }
        }
        return xa.r_2.a;
    }
}

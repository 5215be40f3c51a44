/*
 * Renders one of two slots of a vertical item from its blueprint. classId 0 draws a full-width
 * image with the blueprint's image margin, and any other classId draws one full-width text padded
 * by the text margin. Each branch tests the changed mask and calls O() on the composer when it
 * does not render; both return r_2.a.
 */
package app.atom.render;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;

import xa.r_2;

public final class VerticalItemAComposable implements Ma.n_2 {
    public final VerticalItemAViewBlueprint $blueprint;
    public final int classId;

    public VerticalItemAComposable(VerticalItemAViewBlueprint verticalItemAViewBlueprint, int classId) {
        this.classId = classId;
        this.$blueprint = verticalItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // classId 0 renders the image slot, any other value the text
        switch (this.classId) {
            case 0:
                u0.l_2 composer = (u0.l_2) composerArg;
                // Renders unless changed&11 is exactly 2 and x() is true. For example, changed 2
                // defers to x(), while changed 3 gives 3 and always draws.
                if ((((Number) changedArg).intValue() & 11) != 2 || !((u0.o_2) composer).x()) {
                    AtomImageKt.AtomImage(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getImage().getUri(), this.$blueprint.getImage().getContentDescription(), this.$blueprint.getImageAppearance(), this.$blueprint.getImageViewMargin(), false, null, composer, 70, 96);
                } else {
                    ((u0.o_2) composer).O();
                }
                return r_2.a;
            default:
                u0.l_2 composer2 = (u0.l_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !((u0.o_2) composer2).x()) {
                    // The text is emitted directly, with no column node around it, unlike the
                    // items that show several texts.
                    AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f), this.$blueprint.getTextViewMargin()), this.$blueprint.getTextAppearance(), this.$blueprint.getText(), composer2, 0, 0);
                } else {
                    ((u0.o_2) composer2).O();
                }
                return r_2.a;
        }
    }
}

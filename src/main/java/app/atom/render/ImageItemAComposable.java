/*
 * Draws an image item through two nested instances of this class. An instance with a non-zero
 * classId calls InnerAccessoryContainer with the blueprint's accessories and a content lambda that
 * wraps a new classId 0 instance. That inner instance draws the image at full width, with true in
 * the flag slot. Both branches take a scope argument first and test the changed mask with 81 and
 * 16 instead of 11 and 2.
 */
package app.atom.render;

import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainerKt;

import xa.r_2;

public final class ImageItemAComposable implements Ma.o_2 {
    public final ImageItemAViewBlueprint $blueprint;
    public final int classId;

    public ImageItemAComposable(ImageItemAViewBlueprint imageItemAViewBlueprint, int classId) {
        this.classId = classId;
        this.$blueprint = imageItemAViewBlueprint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // classId 0 renders the image inside the accessory container, any other value the container itself
        switch (this.classId) {
            case 0:
                u0.l_2 composer = (u0.l_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // With changed 16, 16&81 is 16, so x() decides; with changed 17, 17&81 is 17 and
                // the image is always drawn.
                if ((changed & 81) != 16 || !((u0.o_2) composer).x()) {
                    AtomImageKt.AtomImage(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f)), this.$blueprint.getImage().getUri(), this.$blueprint.getImage().getContentDescription(), this.$blueprint.getImageAppearance(), null, true, null, composer, 196678, 80);
                } else {
                    ((u0.o_2) composer).O();
                }
                return r_2.a;
            default:
                u0.l_2 composer2 = (u0.l_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 81) != 16 || !((u0.o_2) composer2).x()) {
                    // The content lambda is created on each pass under key -396572026 and wraps a
                    // fresh classId 0 instance that shares this blueprint.
                    InnerAccessoryContainerKt.InnerAccessoryContainer(this.$blueprint.getImageAccessories(), C0.g_2.e(-396572026, new ImageItemAComposable(this.$blueprint, 0), composer2), composer2, 56);
                } else {
                    ((u0.o_2) composer2).O();
                }
                return r_2.a;
        }
    }
}

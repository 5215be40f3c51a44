/*
 * Draws a point-card accessory text inside an AtomContainer scope by passing the stored text,
 * together with the text style from its appearance, to AtomText.
 */
package app.pointcard.view;

import Ma.o_2;

import Na.m_2;

import g0.w_2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;

import u0.l_2;

import xa.r_2;

public final class AccessoryTextContent implements o_2 {

    /**
     * Set once in the constructor and read on every invoke, so each run draws the same text and
     * appearance.
     */
    public final PointCardBlockViewBlueprint.AccessoryText accessoryText;

    public AccessoryTextContent(PointCardBlockViewBlueprint.AccessoryText accessoryText) {
        this.accessoryText = accessoryText;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        w_2 scope = (w_2) scopeObj;
        l_2 composer = (l_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        m_2.e(scope, "$this$AtomContainer");
        // Let the composer skip this group when nothing changed
        if ((intValue & 81) == 16) {
            u0.o_2 composerImpl = (u0.o_2) composer;
            if (composerImpl.x()) {
                composerImpl.O();
                return r_2.a;
            }
        }
        PointCardBlockViewBlueprint.AccessoryText accessoryText = this.accessoryText;
        // Only the appearance's text style and the string come from the blueprint; the leading
        // null and the trailing 0 and 1 are passed as given.
        AtomTextKt.AtomText(null, accessoryText.getAppearance().getText(), accessoryText.getText(), composer, 0, 1);
        return r_2.a;
    }
}

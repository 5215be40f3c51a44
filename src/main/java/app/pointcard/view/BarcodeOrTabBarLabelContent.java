/*
 * Packages the arguments for one of two composable calls, Barcode or TabBarLabel, so that one
 * function object can re-invoke either of them. The kind set by the chosen constructor decides
 * which call invoke makes and how the shared fields are cast back.
 */
package app.pointcard.view;

import H0.p_2;

import Ma.n_2;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.tabbar.TabBarLabelKt;
import li.yapp.sdk.core.presentation.view.composable.utils.SelectableColor;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.BarcodeKt;
import li.yapp.sdk.features.point2.domain.value.CodeType;

import u0.l_2;

import xa.r_2;

public final class BarcodeOrTabBarLabelContent implements n_2 {

    // 0: barcode, 1: tab bar label
    public final int kind;

    public final p_2 modifier;

    public final String text;

    /**
     * Holds a CodeType when kind is 0 and a SelectableColor when kind is 1; the cast in invoke
     * relies on the constructor having stored the matching type.
     */
    public final Object typeOrColor;
    public final boolean flag;

    /**
     * Likewise holds a PointCardItemAppearance.Size for kind 0 and a TabBar.TextBold for kind 1.
     */
    public final Enum sizeOrBold;

    /**
     * The changed flags captured at construction. Invoke ORs in 1 before handing them to u0.b_2.z,
     * so a stored 6 goes on as 7, and the changedObj passed to invoke is read but not used.
     */
    public final int changed;

    public BarcodeOrTabBarLabelContent(p_2 modifier, String str, CodeType codeType, PointCardItemAppearance.Size size, boolean flag, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = str;
        this.typeOrColor = codeType;
        this.sizeOrBold = size;
        this.flag = flag;
        this.changed = changed;
    }

    public BarcodeOrTabBarLabelContent(p_2 modifier, String str, SelectableColor selectableColor, boolean flag, ApplicationDesignSettings.TabBar.TextBold textBold, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = str;
        this.typeOrColor = selectableColor;
        this.flag = flag;
        this.sizeOrBold = textBold;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only the two constructors set kind, to 0 or 1, so the default branch is the tab-bar
        // path.
        switch(this.kind) {
            case 0: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedChanged = u0.b_2.z(this.changed | 1);
                BarcodeKt.Barcode(this.modifier, this.text, (CodeType) this.typeOrColor, (PointCardItemAppearance.Size) this.sizeOrBold, this.flag, composer, updatedChanged);
                return r_2.a;
            }
            default: {
                l_2 composer2 = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedChanged2 = u0.b_2.z(this.changed | 1);
                TabBarLabelKt.TabBarLabel(this.modifier, this.text, (SelectableColor) this.typeOrColor, this.flag, (ApplicationDesignSettings.TabBar.TextBold) this.sizeOrBold, composer2, updatedChanged2);
                return r_2.a;
            }
        }
    }
}

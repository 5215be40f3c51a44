/*
 * Wraps one of two composable calls with its captured arguments: variant 0 redraws BookTitleBar
 * and variant 1 redraws TabBarIcon. Each constructor fixes its variant and fills the shared fields
 * with different types. $target holds a Modifier or a NavigationItem.Icon, and $label a String or
 * a SelectableColor.
 */
package app.ebook.reader;

import ui.Modifier;
import functions.Function2;
import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.view.composable.tabbar.TabBarIconKt;
import li.yapp.sdk.core.presentation.view.composable.utils.SelectableColor;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import runtime.Composer;
import runtime.ComposeUtils;
import base.Unit;

public final class ComposableLambda implements Function2 {
    public final Object $label;
    public final boolean $selected;
    public final int variant;
    public final int $changed;
    public final Object $target;

    public ComposableLambda(Modifier modifier, boolean z9, String str, int i) {
        this.variant = 0;
        this.$target = modifier;
        this.$selected = z9;
        this.$label = str;
        this.$changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.variant) {
            case 0:
                // The Integer argument is only null-checked here and only unboxed in the other
                // branch; neither branch uses its value.
                num.getClass();
                // Both branches pass $changed with its lowest bit set through updateChangedFlags.
                // The stored bits are reused unchanged across calls.
                BookReaderContainerKt.BookTitleBar((Modifier) this.$target, this.$selected, (String) this.$label, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
            // Every variant other than 0 lands here, and only the second constructor sets one.
            default:
                num.intValue();
                TabBarIconKt.TabBarIcon((NavigationItem.Icon) this.$target, (SelectableColor) this.$label, this.$selected, composer, ComposeUtils.updateChangedFlags(this.$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposableLambda(NavigationItem.Icon icon, SelectableColor selectableColor, boolean z9, int i) {
        this.variant = 1;
        this.$target = icon;
        this.$label = selectableColor;
        this.$selected = z9;
        this.$changed = i;
    }
}

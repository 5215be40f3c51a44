/*
 * Wraps a click on one navigation item as a no-argument callback: invoke passes the stored item to
 * onItemClick and returns Unit. The kind field selects a branch, but every branch makes the same
 * call, including default for values outside 0 to 4, so kind does not change the result.
 */
package app.navigationbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class ItemClickLambda implements Function0 {
    /**
     * Branch selector fixed by the constructor; NavigationItemsContent builds these with 1.
     */
    public final int kind;
    public final Function1 onItemClick;
    public final NavigationItem item;

    /**
     * The argument order is callback, item, kind, which differs from the field order.
     */
    public ItemClickLambda(Function1 function1, NavigationItem navigationItem, int i10) {
        this.kind = i10;
        this.onItemClick = function1;
        this.item = navigationItem;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavigationItem navigationItem = this.item;
        Function1 function1 = this.onItemClick;
        switch (this.kind) {
            case 0:
                float height = NavigationBarKt.NavigationBarHeight;
                function1.invoke(navigationItem);
                return unit;
            case 1:
                function1.invoke(navigationItem);
                return unit;
            case 2:
                function1.invoke(navigationItem);
                return unit;
            case 3:
                function1.invoke(navigationItem);
                return unit;
            case 4:
                function1.invoke(navigationItem);
                return unit;
            default:
                function1.invoke(navigationItem);
                return unit;
        }
    }
}

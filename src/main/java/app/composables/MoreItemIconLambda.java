/*
 * Draws MoreItemIcon for one fixed sample route item, which has icon visibility 0, the shopping
 * cart drawable and a fixed title. The item is built anew on every draw that is not skipped. The
 * shared INSTANCE holds no state. Drawing is skipped when the flags masked by 11 equal 2 and the
 * composer is skipping.
 */
package app.composables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreItemIconLambda implements Function2 {
    public static final MoreItemIconLambda INSTANCE = new MoreItemIconLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            YLRouteitem yLRouteitem = new YLRouteitem();
            yLRouteitem.setIconVisibility(0);
            yLRouteitem.setIcon(R.drawable.ico_80_shopping_cart);
            yLRouteitem.setTitle("タイトル");
            MoreScreenKt.MoreItemIcon(yLRouteitem, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

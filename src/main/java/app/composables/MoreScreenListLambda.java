/*
 * Draws MoreList across the full width and height for three sample route items. They differ only
 * in icon (shopping cart, compass, library) and share the same title and icon visibility 0. The
 * callback handed to MoreList is a SharedLambdas(22) kept in the composer's remembered slots,
 * built on first composition and reused afterwards. The items themselves are rebuilt on each draw
 * that is not skipped. Drawing is skipped when the flags masked by 11 equal 2 and the composer is
 * skipping.
 */
package app.composables;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.SharedLambdas;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreScreenListLambda implements Function2 {

    public static final MoreScreenListLambda INSTANCE = new MoreScreenListLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Modifier modifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1.0f);
            YLRouteitem yLRouteitem = new YLRouteitem();
            yLRouteitem.setIconVisibility(0);
            yLRouteitem.setIcon(R.drawable.ico_80_shopping_cart);
            yLRouteitem.setTitle("タイトル");
            YLRouteitem yLRouteitem2 = new YLRouteitem();
            yLRouteitem2.setIconVisibility(0);
            yLRouteitem2.setIcon(R.drawable.ico_71_compass);
            yLRouteitem2.setTitle("タイトル");
            YLRouteitem yLRouteitem3 = new YLRouteitem();
            yLRouteitem3.setIconVisibility(0);
            yLRouteitem3.setIcon(R.drawable.icon_library);
            yLRouteitem3.setTitle("タイトル");
            // The list order is the order in which MoreList receives the items: cart, then
            // compass, then library.
            List routeItems = CollectionsKt.listOf(yLRouteitem, yLRouteitem2, yLRouteitem3);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The remembered callback sits inside this replace group. It must be closed with
            // end(false) before MoreList runs so that later slots stay aligned.
            composerImpl.startReplaceGroup(-1535706105);
            Object remembered = composerImpl.rememberedValue();
            // Empty marks a slot not yet filled, so the callback is created only on first
            // composition.
            if (remembered == Composer.Companion.Empty) {
                remembered = new SharedLambdas(22);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composerImpl.end(false);
            MoreScreenKt.MoreList(modifier, routeItems, function1, composerImpl, 454);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

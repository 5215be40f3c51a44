/*
 * Draws one MoreItem row for a fixed sample route item, full width and wrapped to its content
 * height. The click handler is a SharedCallbacks(11) kept in the composer's remembered slots. It
 * is created on first composition and the same object is reused afterwards, so the row is not
 * handed a new handler each time. Drawing is skipped when the flags masked by 11 equal 2 and the
 * composer is skipping.
 */
package app.composables;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import callbacks.SharedCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreScreenItemLambda implements Function2 {

    public static final MoreScreenItemLambda INSTANCE = new MoreScreenItemLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Modifier modifier = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            YLRouteitem yLRouteitem = new YLRouteitem();
            yLRouteitem.setIconVisibility(0);
            yLRouteitem.setIcon(R.drawable.ico_80_shopping_cart);
            yLRouteitem.setTitle("タイトル");
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The replace group holds the remembered handler in a fixed slot position. It must be
            // closed by the end(false) below before MoreItem emits its own groups.
            composerImpl.startReplaceGroup(-28141016);
            Object remembered = composerImpl.rememberedValue();
            // Empty means nothing is stored in this slot yet. Only then is the handler built and
            // stored.
            if (remembered == Composer.Companion.Empty) {
                remembered = new SharedCallbacks(11);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composerImpl.end(false);
            MoreScreenKt.MoreItem(modifier, yLRouteitem, function0, composerImpl, 454);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws MoreItemTitle with a fixed title on a full-width modifier, through a stateless shared
 * INSTANCE. invoke skips when the flags masked by 11 equal 2 and the composer reports it is
 * skipping. For example, flags 2 may skip, while flags 3 always draw.
 */
package app.composables;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;

public final class MoreItemTitleLambda implements Function2 {
    public static final MoreItemTitleLambda INSTANCE = new MoreItemTitleLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !composer.getSkipping()) {
            MoreScreenKt.MoreItemTitle(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), "タイトル", composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

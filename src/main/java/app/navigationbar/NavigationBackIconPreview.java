/*
 * Draws the left-arrow drawable as an icon sized to the navigation button size and tinted with the
 * navigation bar icon color. The tint comes from the colors composition local that is in effect
 * where this lambda is composed.
 */
package app.navigationbar;

import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColors;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliColorsKt;

import s0.IconComposables;

public final class NavigationBackIconPreview implements Function2 {
    /**
     * The class holds no state, so this one shared instance can serve every composition that uses
     * it.
     */
    public static final NavigationBackIconPreview INSTANCE = new NavigationBackIconPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        // The change flags are masked with 11. A result of 2 lets a composer that is currently
        // skipping jump to the end of the group and keep its earlier output. For example, flags 2
        // give 2 and 3 give 3, so with 3 the icon is drawn again.
        if ((((Number) obj2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeModifiers.size(Modifier.Companion, NavigationBarKt.navigationButtonSize);
            Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_left, composer, 0);
            // The color is read with consume during composition, so the icon follows whatever
            // color set is provided above this lambda.
            ProvidableCompositionLocal localYappliColors = YappliColorsKt.getLocalYappliColors();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            IconComposables.icon(painterResource, null, modifier,
                    ((YappliColors) composerImpl.consume(localYappliColors)).getNavigationBarIconColor_0d7_KjU(),
                    composerImpl, 440, 0);
        }
        return Unit.INSTANCE;
    }
}

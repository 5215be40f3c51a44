/*
 * Draws a close button coloured from the app's design settings for full-screen windows. invoke
 * reads ApplicationDesignSettings from its composition local and converts the full-screen close
 * button's background and icon colours with ColorKt.Color. It passes them, with the stored
 * modifier and click handler, to CloseButton_eopBjH0 with flags and defaults of 0. When the flags
 * and composer allow skipping, nothing is read or drawn.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettingsKt;

public final class FullscreenCloseButtonSettingsLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    public FullscreenCloseButtonSettingsLambda(Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips when the flags masked by 11 equal 2 and the composer is skipping. Flags 2 give 2
        // and may skip, while flags 3 give 3 and always draw.
        if ((((Number) p2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = LocalApplicationDesignSettingsKt.getLocalApplicationDesignSettings();
            // consume returns the value provided for this local higher in the composition, so the
            // colours follow whatever settings are in scope here.
            ApplicationDesignSettings applicationDesignSettings = (ApplicationDesignSettings) ((ComposerImpl) composer).consume(compositionLocal);
            // Both colours come from the full-screen window section of the settings.
            CloseButtonKt.CloseButton_eopBjH0(this.modifier, ColorKt.Color(applicationDesignSettings.getFullScreenWindow().getCloseButton().getBackgroundColor()), ColorKt.Color(applicationDesignSettings.getFullScreenWindow().getCloseButton().getIconColor()), this.onClick, composer, 0, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

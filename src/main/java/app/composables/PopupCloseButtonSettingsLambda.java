/*
 * Draws a close button coloured from the design settings for popup windows. It takes the popup
 * close button's background and icon colours and converts each with ColorKt.Color. Only a modifier
 * is stored; the click handler argument is passed as null, with 0 as flags and 8 as the defaults
 * value. Drawing is skipped when the flags masked by 11 equal 2 and the composer is skipping.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettingsKt;

public final class PopupCloseButtonSettingsLambda implements Function2 {
    public final Modifier modifier;

    public PopupCloseButtonSettingsLambda(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal compositionLocal = LocalApplicationDesignSettingsKt.getLocalApplicationDesignSettings();
            // The settings are read from the composition local in scope. The colours come from the
            // popup window section, not the full-screen one.
            ApplicationDesignSettings applicationDesignSettings = (ApplicationDesignSettings) ((ComposerImpl) composer).consume(compositionLocal);
            CloseButtonKt.CloseButton_eopBjH0(this.modifier, ColorKt.Color(applicationDesignSettings.getPopupWindow().getCloseButton().getBackgroundColor()), ColorKt.Color(applicationDesignSettings.getPopupWindow().getCloseButton().getIconColor()), null, composer, 0, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package li.yapp.sdk.core.presentation.view.composable.local

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * The app's design settings, provided by YappliTheme. There is no default, so reading this outside
 * YappliTheme throws at once rather than drawing with guessed settings.
 */
val LocalApplicationDesignSettings: ProvidableCompositionLocal<ApplicationDesignSettings> = compositionLocalOf {
    error("no application design settings provided")
}

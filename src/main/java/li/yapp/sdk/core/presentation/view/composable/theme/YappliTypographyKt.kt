/*
 * Reading LocalYappliTypography outside a provider such as YappliTheme throws
 * IllegalStateException with "no typography provided".
 */
@file:JvmName("YappliTypographyKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalYappliTypography: ProvidableCompositionLocal<YappliTypography> = compositionLocalOf {
    error("no typography provided")
}

/*
 * Reading LocalYappliColors outside a provider such as YappliTheme throws IllegalStateException
 * with "no colors provided".
 */
@file:JvmName("YappliColorsKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalYappliColors: ProvidableCompositionLocal<YappliColors> = compositionLocalOf {
    error("no colors provided")
}

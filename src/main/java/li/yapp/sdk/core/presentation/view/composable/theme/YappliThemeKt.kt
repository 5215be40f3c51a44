/*
 * Wraps content in the app theme. It gets the design settings as Compose state and derives colors
 * and typography from them. It then provides all three through composition locals and applies
 * MaterialTheme inside them. Previews use fixed settings, while a running app follows the settings
 * use case.
 */
@file:JvmName("YappliThemeKt")

package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.material.Colors
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.dialog.isInPopup

/**
 * These preview-only settings are the defaults with opaque black list text and divider and an
 * opaque white list background.
 */
private val applicationDesignSettings: ApplicationDesignSettings = ApplicationDesignSettings.getDefault().let {
    it.copy(list = it.list.copy(bodyTextColor = 0xFF000000.toInt(), dividerColor = 0xFF000000.toInt(), backgroundColor = 0xFFFFFFFF.toInt()))
}

@Composable
public fun YappliTheme(
    primaryColor: Colors = MaterialTheme.colors.copy(primary = Color(LocalContext.current.getColor(R.color.primary_color))),
    content: @Composable () -> Unit
) {
    // LocalInspectionMode is true in tooling previews, so previews use the fixed settings and
    // never reach the Hilt entry point.
    val designSettings = if (LocalInspectionMode.current) {
        remember { mutableStateOf(applicationDesignSettings) }
    } else {
        val context = LocalContext.current.applicationContext
        // The use case comes from the application-level Hilt entry point, and the default settings
        // are shown until its flow emits.
        EntryPointAccessors.fromApplication(context, ApplicationDesignSettingsEntryPoint::class.java)
            .getApplicationDesignSettingsUseCase().let {
                it.observe()
            }.collectAsState(
                initial = ApplicationDesignSettings.getDefault()
            )
    }
    val defaultTextStyle = LocalTextStyle.current
    // remember has no keys, so defaultTextStyle is captured at the first composition.
    // derivedStateOf rebuilds the typography only when designSettings changes.
    val typography = remember {
        derivedStateOf {
            YappliTypography(applicationDesignSettings = designSettings.value, defaultTextStyle = defaultTextStyle)
        }
    }
    val view = LocalView.current
    val colors = remember {
        // The loading screen background depends on whether the hosting fragment is shown in a popup
        val host = try {
            // findFragment throws when the view is not inside a fragment. The host then becomes
            // null and the mask falls back to 40% black.
            view.findFragment<Fragment>()
        } catch (e : Exception) {
            null
        }
        val notifyDialogMask = if (host?.isInPopup() == true) Color.Transparent else Color.Black.copy(alpha = 0.4f)
        derivedStateOf {
            YappliColors(applicationDesignSettings = designSettings.value, loadingScreenBackground = notifyDialogMask)
        }
    }

    CompositionLocalProvider(
        LocalApplicationDesignSettings provides designSettings.value,
        LocalYappliColors provides colors.value,
        LocalYappliTypography provides typography.value,
    ) {
        MaterialTheme(colors = primaryColor, content = content)
    }
}

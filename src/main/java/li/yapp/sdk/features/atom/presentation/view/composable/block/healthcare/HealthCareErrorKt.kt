/*
 * Shows a fixed-style error box whenever the health data status is anything but Available.
 * HealthCareError turns the status into a flag, HealthCareErrorBox draws the container, and
 * HealthCareErrorMessage fills in the text.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
internal fun HealthCareError(
    healthConnectStatus: HealthCareBlockViewBlueprint.Item.HealthConnectStatus,
    onClick: (() -> Unit)? = null
) {
    // When the status is Available, no box is shown.
    if (healthConnectStatus == HealthCareBlockViewBlueprint.Item.HealthConnectStatus.Available) {
        return
    }

    // The flag is true only for PermissionRequired. Every other status that is not Available shows
    // the same box with the flag false.
    HealthCareErrorBox(
        permissionRequired = healthConnectStatus == HealthCareBlockViewBlueprint.Item.HealthConnectStatus.PermissionRequired,
        onClick = onClick,
    )
}

/**
 * All styling is hard-coded: 8dp outer spacing, a 2dp border on every side, 12dp inner padding and
 * 4dp corners. There is no elevation or margin. Colours are turned into ARGB ints because
 * Background and Border take Int values, and onClick makes the whole box tappable.
 */
@Composable
private fun HealthCareErrorBox(
    permissionRequired: Boolean,
    onClick: (() -> Unit)?,
) {
    AtomContainer(
        Modifier.padding(
            RectDp(
                8.dp,
                8.dp,
                8.dp,
                8.dp,
            )
        ),
        background = Background(
            Color(0xFFFFF4F4).toArgb(),
            Uri.EMPTY,
        ),
        verticalAlignment = VerticalAlignment.Top,
        border = Border(
            Color(0xFFF23336).toArgb(),
            RectDp(
                2.dp,
                2.dp,
                2.dp,
                2.dp,
            ),
        ),
        margin = RectDp.EMPTY,
        padding = RectDp(
            12.dp,
            12.dp,
            12.dp,
            12.dp,
        ),
        cornerRadius = 4.dp,
        elevation = 0.dp,
        onClick = onClick,
    ) {
        // Only the flag reaches the message, so the text can vary by permission state alone.
        HealthCareErrorMessage(
            permissionRequired = permissionRequired,
        )
    }
}

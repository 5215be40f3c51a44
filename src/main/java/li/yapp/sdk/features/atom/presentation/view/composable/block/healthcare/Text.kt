/*
 * Renders a health-care text blueprint. The public Text composable wraps the string in an
 * AtomContainer styled by the appearance's background, border, margin, padding, corner radius and
 * elevation, with content aligned to the top. PreviewText feeds it a sample string built with
 * getDefaultTextAppearance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.getComposeAlignment

@Preview
@Composable
fun PreviewText() {
    Text(
        HealthCareBlockViewBlueprint.Text(
            appearance = getDefaultTextAppearance(),
            text = "Text"
        )
    )
}

@Composable
fun Text(text: HealthCareBlockViewBlueprint.Text) {
    // A hidden appearance emits nothing. TargetStepsArea depends on this, since it checks only for
    // empty strings before calling here.
    if (!text.appearance.hidden) {
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = text.appearance.alignment.getComposeAlignment()
        ) {
            AtomContainer(
                modifier = Modifier.fillMaxWidth(),
                background = text.appearance.background,
                verticalAlignment = VerticalAlignment.Top,
                border = text.appearance.border,
                margin = text.appearance.margin,
                padding = text.appearance.padding,
                cornerRadius = text.appearance.cornerRadius,
                elevation = text.appearance.elevation
            ) {
                // The full name is needed because this package declares its own Text, which takes
                // a blueprint rather than a String.
                androidx.compose.material3.Text(text = text.text)
            }
        }
    }
}

/*
 * Shows the health-care block's button full-width through AtomButton. Nothing is shown when the
 * button is hidden or has no action.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton

@Composable
internal fun HealthCareButton(
    button: HealthCareBlockViewBlueprint.Button,
    onClick: (() -> Unit)? = null,
) {
    // A button with no action is left out entirely, even when it is visible.
    if (button.appearance.hidden || !button.action.hasAction) {
        return
    }

    // Uri.EMPTY is passed as the Uri argument, so taps go only to onClick, which may be null.
    AtomButton(
        Modifier.fillMaxWidth(),
        button.appearance.button,
        button.text,
        Uri.EMPTY,
        if (button.action.hasAction) onClick else null,
    )
}

package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The button of a button block: its label and icon come from [blueprint], its look and width
 * from [blueprintAppearance] (the full width of the block, or the width of its content); a tap
 * sends the block's action to [atomInterface], and a button without an action does nothing.
 */
@Composable
internal fun ButtonBlockContent(
    blueprint: ButtonBlockViewBlueprint,
    blueprintAppearance: ButtonBlockViewBlueprint,
    atomInterface: AtomInterface,
) {
    val appearance = blueprintAppearance.appearance
    AtomButton(
        modifier = if (appearance.buttonWidthSetting == ButtonBlockAppearance.ButtonWidthSetting.FULL) {
            Modifier.fillMaxWidth()
        } else {
            Modifier
        },
        appearance = appearance.button,
        label = blueprint.text,
        iconImageUri = blueprint.icon,
        onClick = blueprint.action.takeIf { it != Action.EMPTY }?.let { action ->
            { atomInterface.event(AtomInterface.Event.Click(action, blueprint)) }
        },
    )
}

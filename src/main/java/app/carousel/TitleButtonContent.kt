package app.carousel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The inside of a title-and-button block: the heading takes the width the button leaves, [gap]
 * before the button; a tap on the button runs the button's action.
 */
@Composable
fun TitleButtonContent(blueprint: TitleButtonBlockViewBlueprint, atomInterface: AtomInterface) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AtomText(
            modifier = Modifier.weight(1f),
            appearance = blueprint.titleAppearance,
            text = blueprint.title,
        )
        Spacer(modifier = Modifier.width(blueprint.gap.composeDp))
        // The heading and the button share the row; the button takes no more than its content.
        AtomButton(
            modifier = Modifier.weight(1f, fill = false),
            appearance = blueprint.button,
            label = blueprint.buttonText,
            iconImageUri = blueprint.buttonIcon,
            onClick = if (blueprint.buttonAction.hasAction) {
                {
                    atomInterface.event(
                        AtomInterface.Event.LinkAction(blueprint.buttonAction, blueprint.buttonEventAnalytics)
                    )
                }
            } else {
                null
            },
        )
    }
}

/**
 * A tap on the block outside its button: runs the block's action and sends its event.
 */
fun TitleButtonOnClick(atomInterface: AtomInterface, blueprint: TitleButtonBlockViewBlueprint) {
    atomInterface.event(AtomInterface.Event.LinkAction(blueprint.action, blueprint.eventAnalytics))
}

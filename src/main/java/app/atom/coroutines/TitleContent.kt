package app.atom.coroutines

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText

/**
 * The inside of a title block: its heading across the block's width.
 */
@Composable
fun TitleContent(blueprint: TitleBlockViewBlueprint) {
    AtomText(
        modifier = Modifier.fillMaxWidth(),
        appearance = blueprint.titleAppearance,
        text = blueprint.title,
    )
}

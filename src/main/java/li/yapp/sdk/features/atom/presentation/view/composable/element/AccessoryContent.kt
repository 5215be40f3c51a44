/*
 * Renders an accessory's label as an AtomText inside a Box that fills its space. The text's own
 * alignment is turned into a horizontal placement and combined with the appearance's vertical text
 * position to give the box's content alignment.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignmentVertical
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The label of an accessory, filling its box: placed vertically as the appearance says and
 * horizontally as the text is aligned, inside the accessory's padding.
 */
@Composable
internal fun AccessoryContent(accessory: Accessory<out AccessoryAppearance.Position>) {
    val appearance = accessory.appearance
    // The when covers START, CENTER and END, so the text alignment picks the side of the box
    // across its width. For example, END with a Bottom vertical position puts the label in the
    // bottom-end corner.
    val horizontal = when (appearance.text.align) {
        Text.Align.START -> Alignment.Start
        Text.Align.CENTER -> Alignment.CenterHorizontally
        Text.Align.END -> Alignment.End
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = appearance.textVerticalPosition.composeAlignmentVertical.combineWith(horizontal),
    ) {
        // The padding goes on the text, not the box, so it insets the label from whichever edges
        // the alignment pushes it against.
        AtomText(
            modifier = Modifier.padding(appearance.padding),
            appearance = appearance.text,
            text = accessory.label,
        )
    }
}

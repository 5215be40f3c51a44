/*
 * Content takes any ViewBlueprint, throws unless it is a TextItemAViewBlueprint, and otherwise
 * passes it with the caller's modifier and the atom interface to the TextItemA composable, which
 * does all the drawing.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.TextItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a text A item (one text); a tap sends its action to the atom interface. */
class TextItemABuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        if (blueprint !is TextItemAViewBlueprint) {
            throw InvalidParameterException("TextItemABuilder only supports TextItemAViewBlueprint.")
        }
        // The modifier is passed through unchanged, so size and placement chosen by the parent
        // apply to the drawn text item.
        TextItemA(modifier, blueprint, atomInterface)
    }
}

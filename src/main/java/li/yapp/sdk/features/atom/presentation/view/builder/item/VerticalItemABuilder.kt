/*
 * The generic builder entry point is tied to one item kind: Content verifies the blueprint is a
 * VerticalItemAViewBlueprint and then delegates the drawing to VerticalItemA with the caller's
 * modifier, that blueprint and the atom interface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a vertical A item (an image and one text); a tap sends its action to the atom interface. */
class VerticalItemABuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // A blueprint of any other kind throws during composition; the check also smart-casts
        // blueprint for the typed call.
        if (blueprint !is VerticalItemAViewBlueprint) {
            throw InvalidParameterException("VerticalItemABuilder only supports VerticalItemAViewBlueprint.")
        }
        VerticalItemA(modifier, blueprint, atomInterface)
    }
}

/*
 * Content receives a generic ViewBlueprint, requires a VerticalItemBViewBlueprint, and forwards it
 * together with the caller's modifier and the atom interface to the VerticalItemB composable;
 * nothing is drawn here directly.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a vertical B item (an image and two texts); a tap sends its action to the atom interface. */
class VerticalItemBBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Mismatched blueprints end in InvalidParameterException rather than an empty slot, and
        // after the check blueprint is typed as the B blueprint.
        if (blueprint !is VerticalItemBViewBlueprint) {
            throw InvalidParameterException("VerticalItemBBuilder only supports VerticalItemBViewBlueprint.")
        }
        VerticalItemB(modifier, blueprint, atomInterface)
    }
}

/*
 * The shared builder contract is narrowed to one item kind: Content throws unless the blueprint is
 * a VerticalItemEViewBlueprint and otherwise delegates to VerticalItemE with the caller's
 * modifier, that blueprint and the atom interface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemE
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a vertical E item (three texts); a tap sends its action to the atom interface. */
class VerticalItemEBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // A wrongly routed blueprint fails loudly here instead of drawing nothing; the check
        // smart-casts blueprint to the E type.
        if (blueprint !is VerticalItemEViewBlueprint) {
            throw InvalidParameterException("VerticalItemEBuilder only supports VerticalItemEViewBlueprint.")
        }
        VerticalItemE(modifier, blueprint, atomInterface)
    }
}

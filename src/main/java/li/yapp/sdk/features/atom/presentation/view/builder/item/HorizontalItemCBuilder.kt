/*
 * Content narrows a generic ViewBlueprint to HorizontalItemCViewBlueprint and forwards it, the
 * caller's modifier and the atom interface to the HorizontalItemC composable, so the class only
 * joins the shared builder signature to one typed composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a horizontal C item (an image beside three texts); a tap sends its action to the atom interface. */
class HorizontalItemCBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // A blueprint of another kind throws InvalidParameterException from composition; after
        // this check the compiler treats blueprint as the C blueprint.
        if (blueprint !is HorizontalItemCViewBlueprint) {
            throw InvalidParameterException("HorizontalItemCBuilder only supports HorizontalItemCViewBlueprint.")
        }
        HorizontalItemC(modifier, blueprint, atomInterface)
    }
}

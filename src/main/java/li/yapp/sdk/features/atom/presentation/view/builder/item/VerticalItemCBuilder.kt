/*
 * One typed composable is reached through the shared builder signature: Content checks that the
 * blueprint is a VerticalItemCViewBlueprint and then calls VerticalItemC with the caller's
 * modifier, that blueprint and the atom interface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a vertical C item (an image and three texts); a tap sends its action to the atom interface. */
class VerticalItemCBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint kind throws from composition; once past the check, the compiler
        // treats blueprint as the C type for the call below.
        if (blueprint !is VerticalItemCViewBlueprint) {
            throw InvalidParameterException("VerticalItemCBuilder only supports VerticalItemCViewBlueprint.")
        }
        VerticalItemC(modifier, blueprint, atomInterface)
    }
}

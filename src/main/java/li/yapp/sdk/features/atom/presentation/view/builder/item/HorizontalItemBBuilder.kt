/*
 * A single item kind is bridged to the shared ComposableBuilder contract: Content checks that the
 * blueprint it is given is a HorizontalItemBViewBlueprint and then hands it, the caller's modifier
 * and the atom interface to the HorizontalItemB composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a horizontal B item (the image beside two texts); a tap sends its action to the atom interface. */
class HorizontalItemBBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint type throws here, during composition, instead of drawing nothing;
        // passing the check smart-casts blueprint so the typed call below compiles.
        if (blueprint !is HorizontalItemBViewBlueprint) {
            throw InvalidParameterException("HorizontalItemBBuilder only supports HorizontalItemBViewBlueprint.")
        }
        HorizontalItemB(modifier, blueprint, atomInterface)
    }
}

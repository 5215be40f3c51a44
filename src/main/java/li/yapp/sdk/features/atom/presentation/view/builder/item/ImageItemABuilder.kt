/*
 * The shared builder contract is mapped onto one typed composable: Content accepts any
 * ViewBlueprint, insists on an ImageItemAViewBlueprint, and then calls ImageItemA with the
 * caller's modifier, that blueprint and the atom interface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.ImageItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws an image A item (one image); a tap sends its action to the atom interface. */
class ImageItemABuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Throwing here keeps a wrongly routed blueprint from being drawn silently; past this line
        // blueprint is smart-cast to the image A type.
        if (blueprint !is ImageItemAViewBlueprint) {
            throw InvalidParameterException("ImageItemABuilder only supports ImageItemAViewBlueprint.")
        }
        ImageItemA(modifier, blueprint, atomInterface)
    }
}

/*
 * Adapts the shared builder contract to the HorizontalItemA composable: `Content` checks that the
 * blueprint is a horizontal A item and passes the modifier, the blueprint and the atom interface
 * through. The screen state is not forwarded.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a horizontal A item (the image beside one text); a tap sends its action to the atom interface. */
class HorizontalItemABuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws, so the builder map must key this builder by
        // HorizontalItemAViewBlueprint.
        if (blueprint !is HorizontalItemAViewBlueprint) {
            throw InvalidParameterException("HorizontalItemABuilder only supports HorizontalItemAViewBlueprint.")
        }
        // The caller's modifier is passed unchanged, so the item's size within its row or column
        // is set by that caller.
        HorizontalItemA(modifier, blueprint, atomInterface)
    }
}

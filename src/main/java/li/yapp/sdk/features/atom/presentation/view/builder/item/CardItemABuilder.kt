/*
 * Adapts the shared builder contract to the CardItemA composable: `Content` checks that the
 * blueprint is a card A item and passes the modifier, the blueprint and the atom interface
 * through. The screen state is not forwarded.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a card A item; a tap sends its action to the atom interface. */
class CardItemABuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws, so the builder map must key this builder by
        // CardItemAViewBlueprint.
        if (blueprint !is CardItemAViewBlueprint) {
            throw InvalidParameterException("CardItemABuilder only supports CardItemAViewBlueprint.")
        }
        // The atom interface is forwarded so the card's tap can send its action to the page.
        CardItemA(modifier, blueprint, atomInterface)
    }
}

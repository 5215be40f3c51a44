/*
 * Adapts the shared builder contract to the CardItemC composable: `Content` checks that the
 * blueprint is a card C item and passes the modifier, the blueprint and the atom interface
 * through. The screen state is not forwarded.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.item.CardItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a card C item (the image beside the category, title and description); a tap sends its action to the atom interface. */
class CardItemCBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws, so the builder map must key this builder by
        // CardItemCViewBlueprint.
        if (blueprint !is CardItemCViewBlueprint) {
            throw InvalidParameterException("CardItemCBuilder only supports CardItemCViewBlueprint.")
        }
        // The atom interface is forwarded so a tap on the card can send its action to the page.
        CardItemC(modifier, blueprint, atomInterface)
    }
}

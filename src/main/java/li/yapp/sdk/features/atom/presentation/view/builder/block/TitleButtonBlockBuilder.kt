/*
 * Adapts the shared builder contract to the TitleButton composable: `Content` checks the blueprint
 * type and then passes the modifier, the blueprint and the atom interface straight through.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButton
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a title block with a button beside its heading. */
class TitleButtonBlockBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws, so registering this builder under the wrong key fails
        // on first composition.
        if (blueprint !is TitleButtonBlockViewBlueprint) {
            throw InvalidParameterException("TitleButtonBlockBuilder only supports TitleButtonBlockViewBlueprint.")
        }
        // Unlike Title, TitleButton also receives the atom interface, which is how a tap on its
        // button reaches the page.
        TitleButton(modifier, blueprint, atomInterface)
    }
}

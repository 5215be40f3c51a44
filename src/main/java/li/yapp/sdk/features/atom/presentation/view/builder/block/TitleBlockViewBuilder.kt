/*
 * Adapts the shared builder contract to the Title composable: `Content` checks that the blueprint
 * is a title block and passes it, with the caller's modifier, to Title.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.Title
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/** Draws a title block. */
class TitleBlockViewBuilder : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // A mismatched blueprint throws, while a class with no registered builder is simply
        // skipped by the callers that look builders up.
        if (blueprint !is TitleBlockViewBlueprint) {
            throw InvalidParameterException("TitleBlockViewBuilder only supports TitleBlockViewBlueprint.")
        }
        // Title receives no atom interface, so this call gives it no way to send events to the
        // page.
        Title(modifier, blueprint)
    }
}

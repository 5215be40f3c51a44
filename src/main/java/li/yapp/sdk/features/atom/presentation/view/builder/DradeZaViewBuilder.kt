/*
 * Renders a page's top-level space in Compose. `Content` checks the blueprint type and keeps one
 * DradeZaState per blueprint. It builds a single slot lambda that DradeZa calls for groups, blocks
 * and items alike. The slot looks up each child's builder by the child's exact runtime class and
 * draws it with the same interface and screen state; a child whose class has no entry draws
 * nothing.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.space.ContentSlot
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZa
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * Draws the main space of a page: its groups, blocks and items, each by the builder registered
 * for its blueprint class in [builders]; the measured contents height goes to the atom interface.
 */
class DradeZaViewBuilder(
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState,
    ) {
        // Any other blueprint class throws, so registering this builder under the wrong key fails
        // on first composition.
        if (blueprint !is DradeZaViewBlueprint) {
            throw InvalidParameterException("DradeZaViewBuilder only supports DradeZaViewBlueprint.")
        }
        // Keyed on the blueprint: a new blueprint gets a fresh state created with 0, while
        // recompositions with the same blueprint keep the existing one.
        val state = remember(blueprint) { DradeZaState(0) }
        // The lookup uses the exact class, so a subclass of a registered blueprint class finds no
        // builder. Remembering by class means the provider is asked once per class at each call
        // site, not on every recomposition.
        val slot: ContentSlot = { child, childModifier ->
            val builder = remember(child::class.java) { builders[child::class.java]?.get() }
            builder?.Content(child, childModifier, atomInterface, atomScreenState)
        }
        // The trailing lambda receives the measured height, which is converted with `composeDp`
        // before being reported along with the blueprint's margin and padding.
        DradeZa(
            modifier = modifier.fillMaxSize(),
            state = state,
            blueprint = blueprint,
            groupFactory = slot,
            blockFactory = slot,
            itemFactory = slot,
        ) { height ->
            atomInterface.reportSpaceMeasurementResult(height.composeDp, blueprint.margin, blueprint.padding)
        }
    }
}

/*
 * Renders a carousel block and hands each child slot to the builder registered for that child's
 * blueprint class. Carousel lays out the blueprint and calls back with each child blueprint and
 * modifier. The child builder is fetched from the injected map and composed with the same
 * AtomInterface and a single AtomScreenState that this builder instance keeps for all its
 * children.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Inject
import javax.inject.Provider
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.Carousel
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState

/**
 * CarouselViewBlueprintのView Builder
 */
internal class CarouselViewBuilder @Inject constructor(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ComposableBuilder>>,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    /**
     * This is created once per builder instance, not once per composition, so every child composed
     * here shares the same state object across recompositions.
     */
    private val atomScreenState = AtomScreenState()

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        if (blueprint !is CarouselViewBlueprint) {
            throw InvalidParameterException("${this::class.java.simpleName} only supports ${CarouselViewBlueprint::class.java.simpleName}.")
        }
        // The lookup uses the child's exact runtime class, so a subclass of a registered blueprint
        // finds no builder; a missing entry leaves that slot empty without error.
        Carousel(
            modifier = modifier,
            blueprint = blueprint,
        ) { childBlueprint, childModifier ->
            builders[childBlueprint::class.java]
                ?.get()
                ?.Content(
                    blueprint = childBlueprint,
                    modifier = childModifier,
                    atomInterface = atomInterface,
                    atomScreenState = atomScreenState,
                )
        }
    }
}

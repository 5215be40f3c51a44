/*
 * Supplies a Compose-based builder for VerticalItemBViewBlueprint that renders through the
 * VerticalItemB composable instead of inflated XML views. The lifecycle of the injected fragment
 * view LifecycleOwner goes to ComposableViewBuilder, and Content is the only override.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * [VerticalItemBViewBlueprint]に基づいてComposeViewを構築する
 * @see VerticalItemBViewBuilder
 */
class VerticalItemBComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner val viewLifeCycleOwner: LifecycleOwner,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {

    /**
     * Casts the blueprint and forwards modifier, blueprint and atomInterface to VerticalItemB. Any
     * other blueprint type throws InvalidParameterException during composition.
     */
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        (blueprint as? VerticalItemBViewBlueprint)?.let {
            VerticalItemB(modifier, it, atomInterface)
        } ?: throw InvalidParameterException("VerticalItemBViewBuilder only supports VerticalItemBViewBlueprint.")
    }
}

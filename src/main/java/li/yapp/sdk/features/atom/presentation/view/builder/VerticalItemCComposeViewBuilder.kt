/*
 * Supplies a Compose-based builder for VerticalItemCViewBlueprint. ComposableViewBuilder receives
 * the lifecycle of the injected fragment view LifecycleOwner, and Content renders the
 * VerticalItemC composable instead of inflated XML views.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * [VerticalItemCViewBlueprint]に基づいてComposeViewを構築する
 */
class VerticalItemCComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner val viewLifeCycleOwner: LifecycleOwner,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {

    /**
     * Casts the blueprint and passes modifier, blueprint and atomInterface to VerticalItemC. Any
     * other blueprint type throws InvalidParameterException while composing.
     */
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        (blueprint as? VerticalItemCViewBlueprint)?.let {
            VerticalItemC(modifier, it, atomInterface)
        } ?: throw InvalidParameterException("VerticalItemCViewBuilder only supports VerticalItemCViewBlueprint.")
    }
}

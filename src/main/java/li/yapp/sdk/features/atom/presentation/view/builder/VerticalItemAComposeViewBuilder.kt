/*
 * Supplies the Compose content for a VerticalItemAViewBlueprint by rendering VerticalItemA. The
 * base class gets the context and the fragment view lifecycle, as the other Compose builders do.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Only the lifecycle of the qualified fragment view owner reaches the base class.
 */
class VerticalItemAComposeViewBuilder @Inject constructor(
    context: Context,
    @param:FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any other blueprint type throws InvalidParameterException during composition.
        if (blueprint !is VerticalItemAViewBlueprint) {
            throw InvalidParameterException("VerticalItemAComposeViewBuilder only supports VerticalItemAViewBlueprint.")
        }
        // The modifier and AtomInterface are passed straight to VerticalItemA.
        VerticalItemA(modifier, blueprint, atomInterface)
    }
}

/*
 * Supplies the Compose form of vertical item E. The fragment view lifecycle from the injected
 * owner goes to ComposableViewBuilder together with the context. Content casts the blueprint and
 * hands it, the modifier and AtomInterface to the VerticalItemE composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemE
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemEComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any blueprint other than VerticalItemEViewBlueprint throws InvalidParameterException
        // while composing, so nothing is drawn.
        val vb = blueprint as? VerticalItemEViewBlueprint ?:
            throw InvalidParameterException("VerticalItemEViewBuilder only supports VerticalItemEViewBlueprint.")
        VerticalItemE(modifier, vb, atomInterface)
    }
}

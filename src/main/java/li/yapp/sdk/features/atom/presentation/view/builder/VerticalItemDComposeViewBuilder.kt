/*
 * Supplies the Compose form of vertical item D. ComposableViewBuilder gets the context and the
 * lifecycle of the owner injected under FragmentViewLifecycleOwner. Content renders the
 * VerticalItemD composable with the caller's modifier, the blueprint and AtomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.VerticalItemD
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemDComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // A blueprint of any other type throws InvalidParameterException during composition
        // instead of rendering.
        val vb = blueprint as? VerticalItemDViewBlueprint ?:
            throw InvalidParameterException("VerticalItemDViewBuilder only supports VerticalItemDViewBlueprint.")
        VerticalItemD(modifier, vb, atomInterface)
    }
}

/*
 * Renders an image item with Compose instead of inflated views. The base ComposableViewBuilder
 * receives the context and the lifecycle of the injected view lifecycle owner. Content passes the
 * modifier, blueprint and atomInterface to ImageItemA, and it throws InvalidParameterException for
 * any other blueprint type.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.ImageItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

internal class ImageItemAComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        (blueprint as? ImageItemAViewBlueprint)?.also {
            ImageItemA(
                modifier = modifier,
                blueprint = it,
                atomInterface = atomInterface
            )
            // Returning here keeps the composable from falling through to the throw after
            // ImageItemA is emitted.
            return
        }
        throw InvalidParameterException("ImageItemAComposeViewBuilder only supports ImageItemAViewBlueprint.")
    }
}

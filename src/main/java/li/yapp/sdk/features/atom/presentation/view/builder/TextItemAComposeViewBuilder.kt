/*
 * Supplies the Compose content for a TextItemAViewBlueprint by rendering TextItemA with the given
 * modifier and AtomInterface. The ComposableViewBuilder base receives the context and the
 * lifecycle of the injected fragment view lifecycle owner.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.TextItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The lifecycle owner is injected with the FragmentViewLifecycleOwner qualifier, and only its
 * lifecycle is handed to the base class.
 */
class TextItemAComposeViewBuilder @Inject constructor(
    context: Context,
    @param:FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    backgroundLoader: BackgroundLoader
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    @Composable
    @SuppressLint("ComposableNaming")
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any other blueprint type throws InvalidParameterException during composition.
        if (blueprint !is TextItemAViewBlueprint) {
            throw InvalidParameterException("TextItemAComposeViewBuilder only supports TextItemAViewBlueprint.")
        }
        // The modifier from the caller is passed through unchanged.
        TextItemA(modifier, blueprint, atomInterface)
    }
}

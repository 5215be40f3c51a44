/*
 * Supplies the Jetpack Compose version of the horizontal item B, built on ComposableViewBuilder
 * with the lifecycle of the fragment's view, and hands the blueprint to the HorizontalItemB
 * composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.HorizontalItemB
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemBComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any blueprint other than HorizontalItemBViewBlueprint throws during composition; after
        // this check the blueprint is smart-cast for the call below.
        if (blueprint !is HorizontalItemBViewBlueprint) throw InvalidParameterException(
            "HorizontalItemBComposeViewBuilder only supports HorizontalItemBViewBlueprint."
        )
        HorizontalItemB(
            modifier = modifier,
            blueprint = blueprint,
            atomInterface = atomInterface,
        )
    }
}

/*
 * Supplies the Jetpack Compose version of the horizontal item C, built on ComposableViewBuilder
 * with the lifecycle of the fragment's view, and hands the blueprint to the HorizontalItemC
 * composable.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.HorizontalItemC
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemCComposeViewBuilder(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {

    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Any blueprint that is not a HorizontalItemCViewBlueprint throws during composition;
        // after this check the blueprint is smart-cast for the HorizontalItemC call.
        if (blueprint !is HorizontalItemCViewBlueprint) throw InvalidParameterException(
            "HorizontalItemCComposeViewBuilder only supports HorizontalItemCViewBlueprint."
        )
        HorizontalItemC(
            modifier = modifier,
            blueprint = blueprint,
            atomInterface = atomInterface,
        )
    }
}

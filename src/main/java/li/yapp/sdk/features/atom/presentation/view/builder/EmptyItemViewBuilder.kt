/*
 * Shows an empty-state item by composing EmptyItem with the blueprint's message, after confirming
 * that the blueprint is an EmptyItemViewBlueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.EmptyItem
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * EmptyItemのViewBuilder
 */
internal class EmptyItemViewBuilder @Inject constructor(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // Any other blueprint type throws InvalidParameterException, so only
        // EmptyItemViewBlueprint may be mapped to this builder.
        if (blueprint !is EmptyItemViewBlueprint) {
            throw InvalidParameterException("${this::class.java.simpleName} only supports ${EmptyItemViewBlueprint::class.java.simpleName}.")
        }

        // The incoming modifier is not passed on here, so EmptyItem's size and placement ignore
        // what the caller supplies.
        EmptyItem(message = blueprint.message)
    }
}

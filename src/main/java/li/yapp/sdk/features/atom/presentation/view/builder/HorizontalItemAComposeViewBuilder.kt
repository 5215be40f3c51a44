/*
 * Composes a HorizontalItemA layout for a HorizontalItemAViewBlueprint. The caller's modifier, the
 * blueprint and the AtomInterface are passed straight through, so all drawing is left to
 * HorizontalItemA.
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
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.layout.item.HorizontalItemA
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

internal class HorizontalItemAComposeViewBuilder @Inject constructor(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    /**
     * Suppresses a Compose naming lint warning on this override; it has no effect at runtime.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    override fun Content(blueprint: ViewBlueprint, modifier: Modifier, atomInterface: AtomInterface) {
        // Other blueprint types throw instead of rendering, so only HorizontalItemAViewBlueprint
        // may be mapped to this builder.
        if (blueprint !is HorizontalItemAViewBlueprint) {
            throw InvalidParameterException("${this::class.java.simpleName} only supports ${HorizontalItemAViewBlueprint::class.java.simpleName}.")
        }

        HorizontalItemA(
            modifier = modifier,
            blueprint = blueprint,
            atomInterface = atomInterface,
        )
    }
}

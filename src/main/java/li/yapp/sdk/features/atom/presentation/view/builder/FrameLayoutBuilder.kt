/*
 * Builds a classic Android FrameLayout from a FrameLayoutBlueprint and fills it with child views.
 * Each child view is made by the ViewBuilder registered for that child's blueprint class. Children
 * are added in list order, each is asked to fill the parent, and all share the caller's coroutine
 * scope and AtomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.security.InvalidParameterException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.atom.presentation.entity.FrameLayoutBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

internal class FrameLayoutBuilder @Inject constructor(
    private val context: Context,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ViewBuilder>>,
) : ViewBuilder {

    override fun build(blueprint: ViewBlueprint, layoutParamsHint: ViewGroup.LayoutParams, coroutineScope: CoroutineScope, atomInterface: AtomInterface): View {
        if (blueprint !is FrameLayoutBlueprint) {
            throw InvalidParameterException("${this::class.java.simpleName} only supports ${FrameLayoutBlueprint::class.java.simpleName}.")
        }

        // The hint becomes the frame's own layout params, and clipChildren is off so children may
        // draw beyond the frame's bounds.
        val frameLayout = FrameLayout(context).apply {
            layoutParams = layoutParamsHint
            clipChildren = false
        }

        blueprint.children
            .mapNotNull {
                // Every child gets MATCH_PARENT in both directions, and later children are stacked
                // over earlier ones because FrameLayout draws in the order views are added.
                builders[it::class.java]?.get()?.build(blueprint = it, layoutParamsHint = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), coroutineScope = coroutineScope, atomInterface)
            }.forEach {
                // Children with no registered builder have already been skipped here.
                frameLayout.addView(it)
            }

        return frameLayout
    }
}

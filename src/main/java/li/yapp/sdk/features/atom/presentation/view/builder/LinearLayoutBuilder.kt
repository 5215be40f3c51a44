/*
 * Turns a LinearLayoutBlueprint into an Android LinearLayout. When the blueprint sets a border,
 * the layout is wrapped in a FrameLayout whose padding equals the border width. The outer view
 * (the wrapper, or the layout itself) takes the layout params, margin, elevation, background and
 * click action. The inner layout takes orientation, inner padding and children. Each child is
 * built by the ViewBuilder registered for its blueprint class in the injected map, so nested
 * blueprints recurse through other builders that share the same coroutine scope and AtomInterface.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.security.InvalidParameterException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.enableRippleEffect
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.features.atom.presentation.entity.LinearLayoutBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * The builders map is keyed by concrete blueprint class and supplies a fresh builder through its
 * Provider for each child.
 */
internal class LinearLayoutBuilder @Inject constructor(
    private val context: Context,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ViewBuilder>>,
    private val backgroundLoader: BackgroundLoader,
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        // Any other blueprint type throws InvalidParameterException, so callers must route
        // blueprints to the builder registered for their class.
        if (blueprint !is LinearLayoutBlueprint) {
            throw InvalidParameterException("FrameLayoutBuilder only supports FrameLayoutBlueprint.")
        }

        val linearLayout = LinearLayout(context)
        // With a border the background and border are drawn on the wrapper, and the inner layout
        // sits inside the wrapper's padding.
        val resultView = if (blueprint.borderWidth.isSet()) {
            FrameLayout(context).apply {
                // Turning off both clips lets the inner layout and its children draw outside the
                // wrapper's bounds and padding.
                clipChildren = false
                clipToPadding = false
                // The inner corners shrink by the border's min so they fit inside the drawn
                // border; for example, a 12dp radius with a 2dp min gives 10dp.
                val clippedRadius = blueprint.cornerRadius - blueprint.borderWidth.min
                linearLayout.clipToRoundedCorner(clippedRadius.toPixel(resources))
                addView(linearLayout)
            }
        } else {
            linearLayout
        }

        // The params go on whichever view is returned, because that is the view the parent adds.
        resultView.layoutParams = layoutParamsHint
        resultView.setMargin(blueprint.margin)
        // Border width becomes padding, so the inner layout does not overlap the border.
        resultView.setPadding(blueprint.borderWidth)
        resultView.elevation = blueprint.elevation.toPixel(resultView.resources)

        // Background color, image, border and corner radius are all drawn on the outer view.
        backgroundLoader.loadBackground(
            view = resultView,
            coroutineScope = coroutineScope,
            backgroundColor = blueprint.backgroundColor,
            imageUri = blueprint.backgroundImageUri,
            borderColor = blueprint.borderColor,
            borderWidth = blueprint.borderWidth,
            cornerRadius = blueprint.cornerRadius
        )

        // A click listener and ripple are set only when the blueprint has an action; the action
        // receives the outer view's context.
        blueprint.doAction?.let { doAction ->
            resultView.setOnClickListener { doAction(resultView.context) }
            resultView.enableRippleEffect()
        }

        linearLayout.apply {
            clipChildren = false
            clipToPadding = false
            gravity = Gravity.CENTER
            orientation = when (blueprint.orientation) {
                LinearLayoutBlueprint.Orientation.Vertical -> LinearLayout.VERTICAL
                LinearLayoutBlueprint.Orientation.Horizontal -> LinearLayout.HORIZONTAL
            }
            // This is the blueprint's inner padding, separate from the border padding on the
            // wrapper.
            setPadding(blueprint.padding)

            // The clip is applied here only when there is a border and a radius above 0dp.
            if (blueprint.borderWidth.isSet() && blueprint.cornerRadius > 0.dp) {
                val clippedRadius = blueprint.cornerRadius - blueprint.borderWidth.min
                linearLayout.clipToRoundedCorner(clippedRadius.toPixel(resources))
            }

            // Lookup uses the exact runtime class. The weight is 1f only for the child at
            // indexOfViewUsingExtraSpace: with index 2, the third child takes the leftover space.
            // An index outside the children range leaves every weight at 0f.
            val childViews = blueprint.children.mapIndexedNotNull { index, childBlueprint ->
                val childView = builders[childBlueprint::class.java]?.get()?.build(
                    blueprint = childBlueprint,
                    layoutParamsHint = LinearLayout.LayoutParams(
                        /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                        /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                        /* weight = */ if (index == blueprint.indexOfViewUsingExtraSpace) 1f else 0f
                    ),
                    coroutineScope = coroutineScope,
                    atomInterface = atomInterface
                )
                // A child whose blueprint class has no registered builder yields null here and is
                // left out of the layout.
                childView
            }
            // Children are added in blueprint order.
            childViews
                .forEach { childView -> linearLayout.addView(childView) }

        }

        return resultView
    }
}

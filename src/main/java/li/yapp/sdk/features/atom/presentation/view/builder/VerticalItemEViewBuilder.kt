/*
 * Builds the VerticalItemE atom view from its blueprint by inflating the binding, then styling the
 * root, the elements container and three text views in turn. The root gets margin, border-width
 * padding, elevation, a background loaded by BackgroundLoader in the caller's coroutine scope, and
 * a click handler that forwards the blueprint's action to AtomInterface. The inner container is
 * clipped to rounded corners when a border and a corner radius are both set. The text views take
 * their appearance, margin and text from the blueprint.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.databinding.ViewAtomVerticalItemEBinding
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * ViewBuilder for VerticalItemE.
 * @see ViewBuilder
 */
internal class VerticalItemEViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader
) : ViewBuilder {

    /**
     * Builds VerticalItemE View using ViewBinding from the given VerticalItemEViewBlueprint.
     * Background of the VerticalItemE View is loaded using BackgroundLoader.
     *
     * @param blueprint VerticalItemE data
     * @param layoutParamsHint LayoutParams applied to the root view.
     * @param coroutineScope is used to load background image.
     * @see BackgroundLoader
     * @see AtomInterface
     * @throws InvalidParameterException when VerticalItemEViewBuilder receives a ViewBlueprint other than VerticalItemEViewBlueprint.
     * @return VerticalItemE View
     */
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        // Only VerticalItemEViewBlueprint is accepted; once past this check, the compiler treats
        // blueprint as that type for the rest of the method.
        if (blueprint !is VerticalItemEViewBlueprint) {
            throw InvalidParameterException("VerticalItemEViewBuilder only supports VerticalItemEViewBlueprint.")
        }

        // Inflated with no parent, so the root has no layout params until layoutParamsHint is
        // assigned below.
        val binding = ViewAtomVerticalItemEBinding.inflate(LayoutInflater.from(context))

        binding.root.apply {
            layoutParams = layoutParamsHint
            this.setMargin(blueprint.margin)
            setPadding(blueprint.border.width)
            elevation = blueprint.elevation.toPixel(resources)
            // Background color, image, border color, border width and corner radius are all handed
            // to the loader, which draws on this root in the given scope.
            backgroundLoader.loadBackground(
                this,
                coroutineScope,
                blueprint.background.color,
                blueprint.background.imageUri,
                blueprint.border.color,
                blueprint.border.width,
                blueprint.cornerRadius
            )

            // With no action the root is disabled and its listener removed, so it does not react
            // to taps.
            if (blueprint.action.hasAction) {
                isEnabled = true
                setOnClickListener {
                    atomInterface.proceedAtomAction(blueprint.action.toAtomActionVertical())
                }
            } else {
                isEnabled = false
                setOnClickListener(null)
            }
        }

        binding.elementsContainer.apply {
            // Only a MATCH_PARENT height from the hint is copied to the container; any other
            // height leaves the inflated layout params as they are.
            if (layoutParamsHint.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                layoutParams = layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            setPadding(blueprint.padding)

            // Clipping runs only when a border width is set and the corner radius is above zero.
            if (blueprint.border.width.isSet && blueprint.cornerRadius > 0.dp) {
                // The smallest border width is taken off the corner radius so the clip follows the
                // inside of the border, for example 12dp minus 2dp gives a 10dp clip radius in
                // pixels.
                val outerRadius = (blueprint.cornerRadius - blueprint.border.width.min).toPixel(resources)
                clipToRoundedCorner(outerRadius)
            }
        }

        binding.text1.apply {
            applyAppearance(blueprint.text1Appearance)
            setMargin(blueprint.textView1Margin)
            text = blueprint.text1
            // Only the first text line is centered vertically; the other two keep the gravity from
            // their appearance and layout.
            gravity = Gravity.CENTER_VERTICAL
        }

        binding.text2.apply {
            applyAppearance(blueprint.text2Appearance)
            setMargin(blueprint.textView2Margin)
            text = blueprint.text2
        }

        binding.text3.apply {
            applyAppearance(blueprint.text3Appearance)
            setMargin(blueprint.textView3Margin)
            text = blueprint.text3
        }

        return binding.root
    }
}

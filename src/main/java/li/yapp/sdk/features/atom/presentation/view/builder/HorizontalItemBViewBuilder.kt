/*
 * Builds the classic Android View for a horizontal item with one image and two texts. It inflates
 * ViewAtomHorizontalItemBBinding and applies the root styling, the container padding and clipping,
 * the image, and then text1 and text2 from a HorizontalItemBViewBlueprint. Unlike the single-text
 * builder, the background is loaded in the injected fragment view lifecycle scope, not in the
 * coroutineScope passed to build, so loading is tied to the fragment's view. The root forwards
 * taps to the AtomInterface only when the blueprint carries an action.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleScope
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.databinding.ViewAtomHorizontalItemBBinding
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemBViewBuilder(
    private val context: Context,
    @FragmentViewLifecycleScope private val viewLifecycleScope: LifecycleCoroutineScope,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View {
        // This builder handles HorizontalItemBViewBlueprint only; any other ViewBlueprint subtype
        // throws, and the smart cast below depends on this check.
        if (blueprint !is HorizontalItemBViewBlueprint) throw InvalidParameterException(
            "HorizontalItemBViewBuilder only supports HorizontalItemBViewBlueprint."
        )

        return ViewAtomHorizontalItemBBinding.inflate(LayoutInflater.from(context)).also { binding ->
            binding.root.apply {
                layoutParams = layoutParamsHint
                setMargin(blueprint.margin)
                // Padding the root by the border width passed to loadBackground keeps the children
                // inside the border.
                setPadding(blueprint.border.width)
                elevation = blueprint.elevation.toPixel(resources)
                // BackgroundLoader draws colour, image, border and rounded corners on the root; it
                // runs in viewLifecycleScope, and the coroutineScope parameter of build is not
                // used here.
                backgroundLoader.loadBackground(
                    backgroundHolder = this,
                    coroutineScope = viewLifecycleScope,
                    backgroundColor = blueprint.background.color,
                    backgroundImageUri = blueprint.background.imageUri,
                    borderColor = blueprint.border.color,
                    borderWidth = blueprint.border.width,
                    cornerRadius = blueprint.cornerRadius,
                )
                // The item is enabled and clickable only if the blueprint has an action; each tap
                // sends openMethod as the target and param as it is.
                if (blueprint.action.hasAction) {
                    isEnabled = true
                    setOnClickListener {
                        atomInterface.handleAction(
                            layoutItemAction = LayoutItemAction(
                                target = blueprint.action.openMethod,
                                param = blueprint.action.param
                            )
                        )
                    }
                } else {
                    // With no action the root is disabled and its listener cleared, so taps are
                    // ignored.
                    isEnabled = false
                    setOnClickListener(null)
                }
            }

            binding.elementsContainer.apply {
                val layoutParams = binding.elementsContainer.layoutParams
                // Only a MATCH_PARENT hint height makes the container fill the root; for other
                // hints the height from the layout XML stays.
                if (layoutParamsHint.height == FrameLayout.LayoutParams.MATCH_PARENT) {
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    // Setting the params again, instead of only changing the object, makes the
                    // view lay itself out anew.
                    binding.elementsContainer.layoutParams = layoutParams
                }
                setPadding(blueprint.padding)

                /**
                 * 枠線が設定されている場合、角丸は外枠の半径から枠線の半径を引いて内側に合わせる
                 * (外枠に合わせてしまうと、枠線の中に引き込まれた形になりうまく表現できない)
                 */
                if (blueprint.border.width.isSet && blueprint.cornerRadius > 0.dp) {
                    // Example: a 16dp corner radius with a border whose min is 4dp clips at 12dp
                    // in pixels; with no border or a radius of zero the container is not clipped.
                    clipToRoundedCorner((blueprint.cornerRadius - blueprint.border.width.min).toPixel(resources))
                }
            }
            binding.image.apply {
                applyAppearance(blueprint.imageAppearance)
                setMargin(blueprint.imageViewMargin)
                imageLoader.loadImage(
                    imageView = this,
                    imageUri = blueprint.imageUri,
                    showNoImagePlaceholder = blueprint.imageAppearance.showNoImagePlaceHolder,
                    noImagePlaceholderBgColor = blueprint.imageAppearance.noImageBackgroundColor,
                    placeholderRatio = if (blueprint.imageAppearance.aspectRatio == Ratio.AUTO) {
                        Ratio(1.0f, 1.0f)
                    } else {
                        Ratio.AUTO
                    },
                )
            }
            // The two text views are set up the same way, each with its own appearance, margin and
            // text from the blueprint.
            binding.text1.apply {
                applyAppearance(blueprint.text1Appearance)
                setMargin(blueprint.textView1Margin)
                text = blueprint.text1
            }
            binding.text2.apply {
                applyAppearance(blueprint.text2Appearance)
                setMargin(blueprint.textView2Margin)
                text = blueprint.text2
            }
        }.root
    }
}

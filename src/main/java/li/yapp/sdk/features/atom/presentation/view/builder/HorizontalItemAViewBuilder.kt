/*
 * Builds the classic Android View for a horizontal item with one image and one text. It inflates
 * ViewAtomHorizontalItemABinding and styles the root from the HorizontalItemAViewBlueprint's
 * margin, border, elevation, background and action. It then sets up the elements container, the
 * image and the text, in that order. BackgroundLoader draws the background on the caller's
 * coroutineScope, and ImageLoader loads the image; both are passed in through the constructor.
 * Taps on the root go to the AtomInterface as a LayoutItemAction, and the inflated root is
 * returned with no parent attached.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.databinding.ViewAtomHorizontalItemABinding
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class HorizontalItemAViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader,
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View {
        // Builders are chosen per blueprint type, so any other ViewBlueprint subtype is rejected
        // here, and the smart cast used below depends on this check.
        if (blueprint !is HorizontalItemAViewBlueprint) throw InvalidParameterException(
            "HorizontalItemAViewBuilder only supports HorizontalItemAViewBlueprint."
        )

        return ViewAtomHorizontalItemABinding.inflate(LayoutInflater.from(context)).also { binding ->
            binding.root.apply {
                layoutParams = layoutParamsHint
                setMargin(blueprint.margin)
                // Insets the children by the same border width that is passed to loadBackground,
                // so the content starts inside the border.
                setPadding(blueprint.border.width)
                elevation = blueprint.elevation.toPixel(resources)
                // Background colour, image, border and corner radius are all drawn on the root by
                // BackgroundLoader, and the loading runs in the coroutineScope supplied by the
                // caller.
                backgroundLoader.loadBackground(
                    backgroundHolder = this,
                    coroutineScope = coroutineScope,
                    backgroundColor = blueprint.background.color,
                    backgroundImageUri = blueprint.background.imageUri,
                    borderColor = blueprint.border.color,
                    borderWidth = blueprint.border.width,
                    cornerRadius = blueprint.cornerRadius,
                )
                // Only a blueprint with an action makes the item tappable; the click passes
                // openMethod as the target and param unchanged.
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
                    // Without an action the root is disabled and has no listener, so a tap does
                    // nothing.
                    isEnabled = false
                    setOnClickListener(null)
                }
            }

            binding.elementsContainer.apply {
                val layoutParams = binding.elementsContainer.layoutParams
                // The container fills the root's height only when the hint asks for MATCH_PARENT;
                // any other hint height keeps the height from the layout XML.
                if (layoutParamsHint.height == FrameLayout.LayoutParams.MATCH_PARENT) {
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    // Reassigning the params, rather than only changing the object, makes the view
                    // request a new layout.
                    binding.elementsContainer.layoutParams = layoutParams
                }
                setPadding(blueprint.padding)

                /**
                 * 枠線が設定されている場合、角丸は外枠の半径から枠線の半径を引いて内側に合わせる
                 * (外枠に合わせてしまうと、枠線の中に引き込まれた形になりうまく表現できない)
                 */
                if (blueprint.border.width.isSet && blueprint.cornerRadius > 0.dp) {
                    // Example: a 12dp corner radius and a border whose min is 2dp clip the
                    // container at 10dp, converted to pixels for the current resources; with no
                    // border, or a radius of zero, no clipping is applied.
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
            binding.text.apply {
                applyAppearance(blueprint.textAppearance)
                setMargin(blueprint.textViewMargin)
                text = blueprint.text
            }
        }.root
    }
}

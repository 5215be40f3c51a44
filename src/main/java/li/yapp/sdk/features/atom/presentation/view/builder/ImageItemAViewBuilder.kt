/*
 * Inflates a classic Android View for an image-only item blueprint, styled in the same order as
 * the horizontal item builder but with no text views and no image margin. build sets the root's
 * layout params, margin, border-width padding, elevation, background and tap handling. It then
 * sets the inner container's height, padding and rounded clip, and loads the image through
 * ImageLoader. A blueprint of any other type raises InvalidParameterException.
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
import li.yapp.sdk.databinding.ViewAtomImageItemABinding
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

internal class ImageItemAViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader
) : ViewBuilder {
    /**
     * Each call inflates a new binding. The also block returns from build for an
     * ImageItemAViewBlueprint, so the throw at the end is reached only when the cast fails.
     */
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        (blueprint as? ImageItemAViewBlueprint)?.also {
            val binding = ViewAtomImageItemABinding.inflate(LayoutInflater.from(context))
            binding.root.also {
                it.layoutParams = layoutParamsHint
                it.setMargin(blueprint.margin)
                it.setPadding(blueprint.border.width)
                it.elevation = blueprint.elevation.toPixel(it.resources)
                // This builder holds no lifecycle scope of its own, so background loading runs in
                // the coroutineScope passed to build.
                backgroundLoader.loadBackground(
                    target = it,
                    lifecycleScope = coroutineScope,
                    backgroundFill = blueprint.background.color,
                    backgroundUri = blueprint.background.imageUri,
                    borderColor = blueprint.border.color,
                    borderSize = blueprint.border.width,
                    cornerRadius = blueprint.cornerRadius
                )
                // A tap forwards the action and atomIdentifier to atomInterface.onTap only when
                // the blueprint has an action; otherwise the root is disabled and its listener is
                // removed.
                if (blueprint.action.hasAction) {
                    it.isEnabled = true
                    it.setOnClickListener {
                        atomInterface.onTap(action = blueprint.action, identifier = blueprint.atomIdentifier)
                    }
                } else {
                    it.isEnabled = false
                    it.setOnClickListener(null)
                }
            }
            binding.elementsContainer.also {
                if(layoutParamsHint.height == FrameLayout.LayoutParams.MATCH_PARENT) {
                    // stretch the container when the item fills its parent's height
                    val layoutParam = it.layoutParams
                    layoutParam.height = FrameLayout.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParam
                }
                it.setPadding(blueprint.padding)
                // Because the content is inset by the border-width padding, its clip radius is
                // reduced by the smallest border width; for example, a 12dp radius with a 4dp
                // minimum border gives an 8dp clip. The clip is skipped when no border is set or
                // the radius is zero.
                if (blueprint.border.width.isSet && blueprint.cornerRadius > 0.dp) {
                    it.clipToRoundedCorner((blueprint.cornerRadius - blueprint.border.width.min).toPixel(it.resources))
                }
            }
            binding.image.also { imageView ->
                imageView.applyAppearance(blueprint.imageAppearance)
                // When the appearance ratio is Ratio.AUTO, the loader is told to suggest 1:1; any
                // fixed appearance ratio passes Ratio.AUTO as the suggestion.
                imageLoader.loadImage(
                    imageView = imageView,
                    imageUri = blueprint.imageUri,
                    showNoImagePlaceHolder = blueprint.imageAppearance.showNoImagePlaceHolder,
                    noImagePlaceHolderBackground = blueprint.imageAppearance.noImageBackgroundColor,
                    suggestedAspectRatio = if(blueprint.imageAppearance.aspectRatio == Ratio.AUTO) Ratio(1f, 1f) else Ratio.AUTO
                )
            }
            return binding.root
        }
        throw InvalidParameterException("ImageViewBuilder only supports ImageViewBlueprint.")
    }

}

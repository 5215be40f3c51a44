/*
 * Inflates a classic Android View for an item blueprint that carries one image and three text
 * lines. build creates a new binding on each call and styles the root first: layout params,
 * margin, padding equal to the border width, elevation, background with border, and tap handling.
 * It then sets up the inner container and the image through ImageLoader. Last, it fills the three
 * text views from the matching blueprint fields. A blueprint of any other type raises
 * InvalidParameterException.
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
import li.yapp.sdk.databinding.ViewAtomHorizontalItemCBinding
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

internal class HorizontalItemCViewBuilder(
    private val context: Context,
    @FragmentViewLifecycleScope private val viewLifecycleScope: LifecycleCoroutineScope,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader
) : ViewBuilder {
    /**
     * The cast succeeds only for HorizontalItemCViewBlueprint, and the also block returns from
     * build, so the final throw runs only for other blueprint types.
     */
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        (blueprint as? HorizontalItemCViewBlueprint)?.also {
            val binding = ViewAtomHorizontalItemCBinding.inflate(LayoutInflater.from(context))
            binding.root.also {
                it.layoutParams = layoutParamsHint
                it.setMargin(blueprint.margin)
                // Padding the root by the border width insets everything inside it by that width.
                it.setPadding(blueprint.border.width)
                it.elevation = blueprint.elevation.toPixel(it.resources)
                // Background loading runs in the injected viewLifecycleScope rather than in the
                // coroutineScope argument.
                backgroundLoader.loadBackground(
                    target = it,
                    lifecycleScope = viewLifecycleScope,
                    backgroundFill = blueprint.background.color,
                    backgroundUri = blueprint.background.imageUri,
                    borderColor = blueprint.border.color,
                    borderSize = blueprint.border.width,
                    cornerRadius = blueprint.cornerRadius
                )
                // With an action, a tap on the root sends the blueprint's action and
                // atomIdentifier to atomInterface.onTap; without one, the root is disabled and has
                // no listener, so taps do nothing.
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
                    // Assigning the params back is what applies the changed height to the view.
                    it.layoutParams = layoutParam
                }
                it.setPadding(blueprint.padding)
                // The clip radius is the corner radius minus the smallest border width, because
                // the container sits inside the border-width padding; for example, an 8dp radius
                // with a 2dp minimum border clips at 6dp. With no border set or a zero radius,
                // nothing is clipped.
                if (blueprint.border.width.isSet && blueprint.cornerRadius > 0.dp) {
                    it.clipToRoundedCorner((blueprint.cornerRadius - blueprint.border.width.min).toPixel(it.resources))
                }
            }
            binding.image.also { imageView ->
                imageView.applyAppearance(blueprint.imageAppearance)
                imageView.setMargin(blueprint.imageViewMargin)
                // The loader is given a 1:1 suggested ratio when the image appearance ratio is
                // Ratio.AUTO, and Ratio.AUTO as the suggestion when the appearance fixes a ratio.
                imageLoader.loadImage(
                    imageView = imageView,
                    imageUri = blueprint.imageUri,
                    showNoImagePlaceHolder = blueprint.imageAppearance.showNoImagePlaceHolder,
                    noImagePlaceHolderBackground = blueprint.imageAppearance.noImageBackgroundColor,
                    suggestedAspectRatio = if(blueprint.imageAppearance.aspectRatio == Ratio.AUTO) Ratio(1f, 1f) else Ratio.AUTO
                )
            }
            // Each text view gets its appearance, then its own margin, then its text, from its
            // matching blueprint fields.
            binding.text1.also { textView ->
                textView.applyAppearance(blueprint.text1Appearance)
                textView.setMargin(blueprint.textView1Margin)
                textView.text = blueprint.text1
            }
            binding.text2.also { textView ->
                textView.applyAppearance(blueprint.text2Appearance)
                textView.setMargin(blueprint.textView2Margin)
                textView.text = blueprint.text2
            }
            binding.text3.also { textView ->
                textView.applyAppearance(blueprint.text3Appearance)
                textView.setMargin(blueprint.textView3Margin)
                textView.text = blueprint.text3
            }
            return binding.root
        }
        throw InvalidParameterException("HorizontalItemCViewBuilder only supports HorizontalItemBViewBlueprint.")
    }

}

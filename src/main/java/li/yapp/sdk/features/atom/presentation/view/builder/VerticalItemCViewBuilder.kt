/*
 * Builds the view-based vertical item C from a VerticalItemCViewBlueprint: each build call
 * inflates a fresh tree with a root, an elements container, an image and three text views. The
 * root holds the outer box (margin, border padding, elevation, background and border drawn by
 * BackgroundLoader, and clicks sent to AtomInterface). The container adds inner padding and a
 * rounded clip inside the border. The image is loaded through ImageLoader, and each text gets its
 * appearance, margin and string.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.databinding.ViewAtomVerticalItemCBinding
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemCViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader,
    private val imageLoader: ImageLoader
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        // Any blueprint that is not a VerticalItemCViewBlueprint throws InvalidParameterException
        // here, before anything is inflated.
        val vb = blueprint as? VerticalItemCViewBlueprint ?:
            throw InvalidParameterException("VerticalItemCViewBuilder only supports VerticalItemCViewBlueprint.")
        val binding = ViewAtomVerticalItemCBinding.inflate(LayoutInflater.from(context))
        binding.root.let { v ->
            v.layoutParams = layoutParamsHint
            v.setMargin(vb.margin)
            // Padding the root by the border width keeps the children clear of the border that
            // loadBackground paints on this same view.
            v.setPadding(vb.border.width)
            v.elevation = vb.elevation.toPixel(v.resources)
            backgroundLoader.loadBackground(
                v,
                coroutineScope,
                vb.background.color,
                vb.background.imageUri,
                vb.border.color,
                vb.border.width,
                vb.cornerRadius
            )
            // Only items with an action are enabled and clickable. The else branch clears the
            // listener, so an item without an action never reports clicks to AtomInterface.
            if (vb.action.hasAction) {
                v.isEnabled = true
                v.setOnClickListener { atomInterface.onComponentClicked(vb) }
            } else {
                v.isEnabled = false
                v.setOnClickListener(null)
            }
        }

        binding.elementsContainer.let { v ->
            if (layoutParamsHint.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // The container is stretched only when the caller asks the item to fill its
                // parent's height; otherwise it keeps the height from the layout file.
                v.layoutParams = v.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
            v.setPadding(vb.padding)
            if (vb.border.width.isSet && vb.cornerRadius > 0.dp) {
                // The clip uses the outer radius minus the thinnest border side so the content's
                // corners follow the border's inner edge. For example, 12dp corners with a 2dp
                // border clip at 10dp. No clip is applied without a set border or with a radius of
                // zero.
                val innerCornerRadius = vb.cornerRadius - vb.border.width.min
                v.clipToRoundedCorner(innerCornerRadius.toPixel(v.resources))
            }
        }

        binding.image.let { v ->
            v.applyAppearance(vb.imageAppearance)
            v.setMargin(vb.imageViewMargin)
            imageLoader.loadImage(
                v,
                vb.imageUri,
                vb.imageAppearance.showNoImagePlaceHolder,
                vb.imageAppearance.noImageBackgroundColor,
                // an automatic aspect ratio is loaded as 1:1
                if (vb.imageAppearance.aspectRatio == Ratio.AUTO) Ratio(1f, 1f) else Ratio.AUTO
            )
        }

        binding.text1.let { v ->
            v.applyAppearance(vb.text1Appearance)
            v.setMargin(vb.textView1Margin)
            v.text = vb.text1
        }

        binding.text2.let { v ->
            v.applyAppearance(vb.text2Appearance)
            v.setMargin(vb.textView2Margin)
            v.text = vb.text2
        }

        binding.text3.let { v ->
            v.applyAppearance(vb.text3Appearance)
            v.setMargin(vb.textView3Margin)
            v.text = vb.text3
        }
        return binding.root
    }
}

/*
 * Builds the view-based vertical item D from a VerticalItemDViewBlueprint, following the same root
 * and container steps as item C but with two text views and no image, so no ImageLoader is needed.
 * The root takes layout params, margin, border padding, elevation, background and click wiring.
 * The container takes padding and the inner rounded clip.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.databinding.ViewAtomVerticalItemDBinding
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

class VerticalItemDViewBuilder(
    private val context: Context,
    private val backgroundLoader: BackgroundLoader
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        // Other blueprint types are rejected with InvalidParameterException before inflation.
        val vb = blueprint as? VerticalItemDViewBlueprint ?:
            throw InvalidParameterException("VerticalItemDViewBuilder only supports VerticalItemDViewBlueprint.")
        val binding = ViewAtomVerticalItemDBinding.inflate(LayoutInflater.from(context))
        binding.root.let { v ->
            v.layoutParams = layoutParamsHint
            v.setMargin(vb.margin)
            // Border-width padding keeps the children clear of the border painted by
            // loadBackground below.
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
            // Enabled state and listener are set together, so an item without an action is neither
            // enabled nor listening. The listener passes the blueprint itself to
            // onComponentClicked.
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
                // The container is stretched only when the caller fills the parent's height.
                v.layoutParams = v.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
            v.setPadding(vb.padding)
            if (vb.border.width.isSet && vb.cornerRadius > 0.dp) {
                // The inner radius is the outer radius minus the smallest border side. For
                // example, 8dp corners with a 1dp border clip at 7dp. This step is skipped when
                // the border is unset or the radius is zero.
                val innerCornerRadius = vb.cornerRadius - vb.border.width.min
                v.clipToRoundedCorner(innerCornerRadius.toPixel(v.resources))
            }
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
        return binding.root
    }
}

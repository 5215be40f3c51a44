/*
 * Turns a VerticalItemAViewBlueprint into an inflated view tree made of an outer root, an inner
 * elements container, an image and a text. build works top-down. It checks the blueprint type and
 * styles the root, then has BackgroundLoader paint the root's background and border. Next it wires
 * the click action and sizes and clips the container. Last it styles the children and hands the
 * image to ImageLoader. The root is returned unattached, for the caller to add to a parent.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.clipToRoundedCorner
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.databinding.ViewAtomVerticalItemABinding
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * [VerticalItemAViewBlueprint]に基づいてViewを構築する
 */
class VerticalItemAViewBuilder(
    val context: Context,
    val backgroundLoader: BackgroundLoader,
    val imageLoader: ImageLoader,
) : ViewBuilder {

    /**
     * Accepts any ViewBlueprint but handles only VerticalItemAViewBlueprint. coroutineScope is
     * passed only to BackgroundLoader, and atomInterface is used only to report clicks.
     */
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View {
        // Any other blueprint type fails fast with InvalidParameterException. After this check,
        // the smart cast lets the rest of build read the VerticalItemA fields directly.
        if (blueprint !is VerticalItemAViewBlueprint) {
            throw InvalidParameterException(
                "VerticalItemAViewBuilder only supports VerticalItemAViewBlueprint."
            )
        }

        // Inflated with no parent, so the root gets its layout params only from the
        // layoutParamsHint assignment below.
        val binding = ViewAtomVerticalItemABinding.inflate(LayoutInflater.from(context))

        // 1番外側のViewGroupに対するAppearanceの適用
        binding.root.apply {
            this.layoutParams = layoutParamsHint
            setMargin(blueprint.margin)
            // The padding equals the border width, so the container's content sits inside the
            // border area passed to BackgroundLoader.
            setPadding(blueprint.border.width)
            // Elevation is held in the blueprint as a unit value and is converted to pixels with
            // this view's resources.
            elevation = blueprint.elevation.toPixel(resources)
        }
        // Color or image, border and corner radius all apply to the root. The loader receives
        // coroutineScope, so any work it launches is bound to that scope.
        backgroundLoader.loadBackground(
            view = binding.root,
            coroutineScope = coroutineScope,
            backgroundColor = blueprint.background.color,
            backgroundUri = blueprint.background.imageUri,
            borderColor = blueprint.border.color,
            borderWidth = blueprint.border.width,
            borderRadius = blueprint.cornerRadius,
        )

        // アクションを登録する
        if (blueprint.action.hasAction) {
            // Clicks are enabled only when the action has something to do, and each click forwards
            // the same blueprint.action to atomInterface.
            binding.root.apply {
                isEnabled = true
                setOnClickListener { atomInterface.onAction(blueprint.action) }
            }
        } else {
            // Without an action the root is disabled and its listener is cleared, so taps on it do
            // nothing.
            binding.root.apply {
                isEnabled = false
                setOnClickListener(null)
            }
        }

        // 2番目に外側のViewGroupのレイアウトサイズ制御
        if (layoutParamsHint.height == MATCH_PARENT) {
            // layoutParamsがmatch_parentの場合、2番目に外側のViewGroupのheightもMATCH_PARENTにする。
            binding.elementsContainer.layoutParams.apply {
                // Only a MATCH_PARENT hint is propagated; any other hint height leaves the
                // container's XML height as it is. Passing the edited params back through
                // setLayoutParams makes the view request a new layout, which editing them in place
                // would not.
                height = MATCH_PARENT
            }.let(binding.elementsContainer::setLayoutParams)
        }

        // 2番目に外側のViewGroupのAppearanceの適用
        with(binding.elementsContainer) {
            // ボーダーをPaddingに転用したときに使い切れなかった分のcornerRadiusを自身に適用する
            setPadding(blueprint.padding)
            // Clipping happens only when a border width is set and the radius is positive;
            // otherwise the container is left unclipped.
            if (blueprint.border.width.isSet && blueprint.cornerRadius > 0.dp) {
                // The root's padding already uses border.width.min of the radius, so the container
                // clips with the rest. For example, a 12dp radius with min 4dp leaves an 8dp clip.
                val remainedCornerRadius = blueprint.cornerRadius - blueprint.border.width.min
                clipToRoundedCorner(remainedCornerRadius.toPixel(resources))
            }
        }

        // 子要素のAppearanceの適用と表示内容の設定
        binding.image.apply {
            // Appearance is applied before the margin, and the same imageAppearance also drives
            // the placeholder and size choice in the loader call below.
            applyAppearance(blueprint.imageAppearance)
            setMargin(blueprint.imageViewMargin)
        }
        // targetImageSize follows the appearance's aspect ratio. An AUTO aspect ratio requests a
        // 1:1 target, and any fixed ratio, such as 16:9, requests Ratio.AUTO.
        imageLoader.loadImage(
            imageView = binding.image,
            imageUri = blueprint.imageUri,
            showNoImagePlaceHolder = blueprint.imageAppearance.showNoImagePlaceHolder,
            noImageBackgroundColor = blueprint.imageAppearance.noImageBackgroundColor,
            targetImageSize = if (blueprint.imageAppearance.aspectRatio == Ratio.AUTO)
                Ratio(1f,1f)
            else
                Ratio.AUTO,
        )
        // The single text view takes its style, margin and string from the blueprint.
        binding.text.apply {
            applyAppearance(blueprint.textAppearance)
            setMargin(blueprint.textViewMargin)
            text = blueprint.text
        }

        // The layoutParamsHint set above is what a parent will use for this root.
        return binding.root
    }
}

/*
 * Turns a VerticalItemBViewBlueprint into an inflated view tree made of an outer root, an inner
 * elements container, one image and two texts. build validates the blueprint and styles the root,
 * then lets BackgroundLoader paint the root's background and border. Next it sets up the click
 * action and sizes and clips the container. Last it styles the children, handing the image to
 * ImageLoader. The steps and their order match VerticalItemAViewBuilder; only the second text
 * child differs.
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
import li.yapp.sdk.databinding.ViewAtomVerticalItemBBinding
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.extension.applyAppearance
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * [VerticalItemBViewBlueprint]に基づいてViewを構築する
 */
class VerticalItemBViewBuilder(
    val context: Context,
    val backgroundLoader: BackgroundLoader,
    val imageLoader: ImageLoader,
) : ViewBuilder {

    /**
     * Only VerticalItemBViewBlueprint is supported. coroutineScope goes solely to
     * BackgroundLoader, and atomInterface is used only for the click action.
     */
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface,
    ): View {
        // A wrong blueprint type stops here with InvalidParameterException, and the smart cast
        // that follows exposes the VerticalItemB fields.
        if (blueprint !is VerticalItemBViewBlueprint) {
            throw InvalidParameterException(
                "VerticalItemBViewBuilder only supports VerticalItemBViewBlueprint."
            )
        }

        // Inflated with no parent, so no layout params come from the XML root.
        val binding = ViewAtomVerticalItemBBinding.inflate(LayoutInflater.from(context))

        // 1番外側のViewGroupに対するAppearanceの適用
        with(binding.root) {
            // The hint becomes the root's only layout params, and the parent later measures the
            // root with them.
            this.layoutParams = layoutParamsHint
            setMargin(blueprint.margin)
            // Padding equal to the border width keeps the container inside the border handed to
            // BackgroundLoader.
            setPadding(blueprint.border.width)
            // The blueprint's elevation unit is converted to pixels using this view's resources.
            elevation = blueprint.elevation.toPixel(resources)
        }
        // Background and border settings all land on the root, and the loader's work runs in the
        // given coroutineScope.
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
        with(binding.root) {
            // With an action, the root becomes clickable and reports blueprint.action to
            // atomInterface on each tap.
            if (blueprint.action.hasAction) {
                isEnabled = true
                setOnClickListener { atomInterface.onAction(blueprint.action) }
            } else {
                // With no action, the root is disabled and its listener removed, so a tap has no
                // effect.
                isEnabled = false
                setOnClickListener(null)
            }
        }

        // 2番目に外側のViewGroupのレイアウトサイズ制御
        if (layoutParamsHint.height == MATCH_PARENT) {
            // layoutParamsがmatch_parentの場合、2番目に外側のViewGroupのheightもMATCH_PARENTにする。
            binding.elementsContainer.layoutParams.apply {
                // The container follows the root to MATCH_PARENT only for that hint. Reassigning
                // the params through setLayoutParams triggers a relayout that an in-place edit
                // would not.
                height = MATCH_PARENT
            }.let(binding.elementsContainer::setLayoutParams)
        }

        // 2番目に外側のViewGroupのAppearanceの適用
        with(binding.elementsContainer) {
            // ボーダーをPaddingに転用したときに使い切れなかった分のcornerRadiusを自身に適用する
            setPadding(blueprint.padding)
            // Clipping needs both a set border width and a positive radius; without them the
            // container keeps square edges.
            if (blueprint.border.width.isSet && blueprint.cornerRadius > 0.dp) {
                // The border padding has already absorbed border.width.min of the radius. For
                // example, a 16dp radius with min 6dp clips the container at 10dp.
                val remainedCornerRadius = blueprint.cornerRadius - blueprint.border.width.min
                clipToRoundedCorner(remainedCornerRadius.toPixel(resources))
            }
        }

        // 子要素のAppearanceの適用と表示内容の設定
        with(binding.image) {
            // The image style comes from imageAppearance, which also supplies the placeholder flag
            // and color for the loader.
            applyAppearance(blueprint.imageAppearance)
            setMargin(blueprint.imageViewMargin)
        }
        // The target size is chosen from the aspect ratio. AUTO yields a 1:1 target, while a fixed
        // ratio such as 4:3 yields Ratio.AUTO.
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
        // The first text takes its own appearance, margin and string.
        with(binding.text1) {
            applyAppearance(blueprint.text1Appearance)
            setMargin(blueprint.textView1Margin)
            text = blueprint.text1
        }
        // The second text is set up independently, so either text can change without affecting the
        // other.
        with(binding.text2) {
            applyAppearance(blueprint.text2Appearance)
            setMargin(blueprint.textView2Margin)
            text = blueprint.text2
        }

        // The root is returned unattached, carrying the hinted layout params.
        return binding.root
    }
}

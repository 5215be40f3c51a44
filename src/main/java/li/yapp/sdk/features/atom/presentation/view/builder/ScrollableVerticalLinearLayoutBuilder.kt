/*
 * Builds a vertically scrolling list from a ScrollableVerticalLinearLayoutBlueprint. A ScrollView
 * takes the layout params, margin, padding and background. Because a ScrollView holds only one
 * child, a single vertical LinearLayout inside it holds all built children. Each child is built by
 * the builder registered for its blueprint class, at full width and content height. A child whose
 * class has no registered builder is left out.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import java.security.InvalidParameterException
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setPadding
import li.yapp.sdk.features.atom.presentation.entity.ScrollableVerticalLinearLayoutBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * Child blueprints are built through this class-keyed map, so nested layouts recurse into other
 * ViewBuilders.
 */
internal class ScrollableVerticalLinearLayoutBuilder @Inject constructor(
    private val context: Context,
    private val builders: Map<Class<out ViewBlueprint>, @JvmSuppressWildcards Provider<ViewBuilder>>,
    private val backgroundLoader: BackgroundLoader
) : ViewBuilder {
    override fun build(
        blueprint: ViewBlueprint,
        layoutParamsHint: ViewGroup.LayoutParams,
        coroutineScope: CoroutineScope,
        atomInterface: AtomInterface
    ): View {
        // Any other blueprint type throws InvalidParameterException.
        if (blueprint !is ScrollableVerticalLinearLayoutBlueprint) {
            throw InvalidParameterException("FrameLayoutBuilder only supports FrameLayoutBlueprint.")
        }

        //実質的にはScrollViewを作って、ScrollView 内に LinearLayout を配す形
        val scrollView = ScrollView(context).apply {
            layoutParams = layoutParamsHint
            // Without padding clipping, content can scroll through the padding area instead of
            // being cut at it.
            clipToPadding = false
            // Scrolled content is clipped to the view's outline.
            clipToOutline = true
            isVerticalScrollBarEnabled = false
            setMargin(blueprint.margin)
            setPadding(blueprint.padding)
        }

        // A zero color, an empty border and a 0dp radius mean no border or rounded corner is
        // drawn, whatever the blueprint holds.
        backgroundLoader.loadBackground(
            view = scrollView,
            coroutineScope = coroutineScope,
            backgroundColor = blueprint.backgroundColor,
            imageUri = blueprint.backgroundImageUri,
            borderColor = 0,
            borderWidth = RectDp.EMPTY,
            cornerRadius = 0.dp
        )

        //ScrollViewは、1つの子Viewを持つ制限がある
        //このため実際にはScrollView内にLinearLayoutを生成することとする
        val linearLayout = LinearLayout(scrollView.context).apply {
            clipToPadding = false
            clipChildren = false
            orientation = LinearLayout.VERTICAL
        }

        // Each child fills the scroll width (MATCH_PARENT) and takes its own height; children are
        // added in blueprint order.
        blueprint.children.mapNotNull { childBlueprint ->
            builders[childBlueprint::class.java]?.get()
                ?.build(
                    blueprint = childBlueprint,
                    layoutParamsHint = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ),
                    coroutineScope = coroutineScope,
                    atomInterface = atomInterface
                )
        }
            .forEach(linearLayout::addView)

        // The inner layout is attached only after all children are added.
        scrollView.addView(linearLayout)

        return scrollView
    }
}

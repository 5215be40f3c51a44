package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint

/** Draws one blueprint of the space (a group, a block or an item) with the given modifier. */
internal typealias ContentSlot = @Composable (blueprint: ViewBlueprint, modifier: Modifier) -> Unit

/** The sides of two insets added together (margin + padding + border width). */
internal operator fun RectDp.plus(other: RectDp): RectDp =
    RectDp(left + other.left, top + other.top, right + other.right, bottom + other.bottom)

/** Radii of the four corners of a container's inside (its corner radius less its border). */
internal data class CornerRadiusSet(
    val topStart: CornerRadius,
    val topEnd: CornerRadius,
    val bottomEnd: CornerRadius,
    val bottomStart: CornerRadius,
)

/** A blueprint with its position in the flat list of the space. */
internal data class IndexedBlueprint(val index: Int, val blueprint: ViewBlueprint)

/** The placeables of a measured group or block, and the bottom where the next one starts. */
internal data class GroupMeasureResult(val bottom: Int, val layoutItems: List<MeasureResult.LayoutItem>)

/** The placeables of the whole space and its contents' bottom. */
internal data class MeasureResult(val layoutItems: List<LayoutItem>, val bottom: Int) {
    /**
     * One placeable at [top]/[left] in contents coordinates; [height] is the height its part of
     * the space takes and [marginBottom] the margin below it.
     */
    data class LayoutItem(
        val index: Int,
        val type: Type,
        val placeable: Placeable,
        val top: Int,
        val left: Int,
        val height: Int,
        val marginBottom: Int,
    ) {
        enum class Type { GROUP, BLOCK, ITEM }
    }
}

/**
 * The flat list of what a space draws: each group, then its blocks, and after a grid block its
 * items. Each entry is drawn by the slot of its kind.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class AtomSpaceItemProvider(
    private val items: List<Item>,
    private val groupSlot: ContentSlot,
    private val blockSlot: ContentSlot,
    private val itemSlot: ContentSlot,
) : LazyLayoutItemProvider {

    /** One entry; [containers] are the rounded containers (group, grid) it lies in. */
    data class Item(
        val blueprint: ViewBlueprint,
        val containers: List<Container> = emptyList(),
    ) {
        data class Container(val blueprint: ViewBlueprint, val radius: CornerRadiusSet)
    }

    override val itemCount: Int
        get() = items.size

    @Composable
    override fun Item(index: Int, key: Any) {
        val blueprint = items[index].blueprint
        when (blueprint) {
            is GroupViewBlueprint -> groupSlot(blueprint, Modifier)
            is BlockViewBlueprint -> blockSlot(blueprint, Modifier)
            else -> itemSlot(blueprint, Modifier)
        }
    }
}

/**
 * What the measuring of a space shares: the slots, the current item list, and the inner bounds
 * of the rounded containers measured last ([containerShapes], relative to the viewport top).
 */
internal class DradeZaScrollScope(
    val density: Density,
    val groupSlot: ContentSlot,
    val blockSlot: ContentSlot,
    val itemSlot: ContentSlot,
    val flow2: State<List<AtomSpaceItemProvider.Item>>,
    val parentScrollState: DradeZaState,
) {
    val containerShapes: MutableMap<ViewBlueprint, IntRect> = HashMap()

    val itemProvider: AtomSpaceItemProvider
        get() = AtomSpaceItemProvider(flow2.value, groupSlot, blockSlot, itemSlot)

    /** The inside of a container drawn in [bounds]: less its margin and its border. */
    fun createContainerShape(bounds: IntRect, margin: RectDp, border: Border): IntRect = with(density) {
        val inset = margin + border.width
        IntRect(
            bounds.left + inset.left.composeDp.roundToPx(),
            bounds.top + inset.top.composeDp.roundToPx(),
            bounds.right - inset.right.composeDp.roundToPx(),
            bounds.bottom - inset.bottom.composeDp.roundToPx(),
        )
    }
}

/**
 * Lays the space's groups out top to bottom (inside [padding]), each measured as
 * [measureVerticalGroup]/[measureGroup] say, and reports the full contents height once measured.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DradeZaLayoutContent(
    modifier: Modifier,
    state: DradeZaState,
    overscrollEffect: OverscrollEffect,
    containerBounds: MutableState<Rect>,
    scope: DradeZaScrollScope,
    blueprints: List<ViewBlueprint>,
    density: Density,
    onContentsHeightMeasurementComplete: (heightDp: Dp) -> Unit,
    padding: RectDp,
) {
    val lastReportedHeight = remember { intArrayOf(-1, -1) }
    LazyLayout(
        itemProvider = { scope.itemProvider },
        modifier = modifier
            .then(state.requiredModifier)
            .onGloballyPositioned { containerBounds.value = it.boundsInWindow() }
            .clipToBounds()
            .scrollable(state, Orientation.Vertical, overscrollEffect = overscrollEffect),
    ) { constraints ->
        // Groups, their blocks and the items of grid blocks, in list order.
        val groups = mutableListOf<IndexedBlueprint>()
        val blocks = HashMap<Int, MutableList<IndexedBlueprint>>()
        val items = HashMap<Int, MutableList<IndexedBlueprint>>()
        var currentGroup: IndexedBlueprint? = null
        var currentBlock: IndexedBlueprint? = null
        blueprints.forEachIndexed { index, blueprint ->
            val indexed = IndexedBlueprint(index, blueprint)
            when (blueprint) {
                is GroupViewBlueprint -> {
                    groups.add(indexed)
                    blocks[index] = mutableListOf()
                    currentGroup = indexed
                    currentBlock = null
                }
                is BlockViewBlueprint -> {
                    currentGroup?.let { blocks[it.index]?.add(indexed) }
                    items[index] = mutableListOf()
                    currentBlock = indexed
                }
                else -> currentBlock?.let { items[it.index]?.add(indexed) }
            }
        }
        val width = constraints.maxWidth
        val viewportHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity
        val viewportTop = state.layoutTopOffset
        val left = with(density) { padding.left.composeDp.roundToPx() }
        val contentWidth = maxOf(width - left - with(density) { padding.right.composeDp.roundToPx() }, 0)
        var top = with(density) { padding.top.composeDp.roundToPx() }
        val layoutItems = mutableListOf<MeasureResult.LayoutItem>()
        for (group in groups) {
            val result = if (group.blueprint is VerticalGroupViewBlueprint) {
                measureVerticalGroup(
                    this, scope, density, top, left, contentWidth, viewportTop, viewportHeight, group,
                    { blocks[it.index].orEmpty() },
                    { items[it.index].orEmpty() },
                )
            } else {
                measureGroup(this, top, left, Constraints(maxWidth = contentWidth), group)
            }
            layoutItems.addAll(result.layoutItems)
            top = result.bottom
        }
        val contentsHeight = top + with(density) { padding.bottom.composeDp.roundToPx() }
        if (viewportHeight != Constraints.Infinity &&
            (lastReportedHeight[0] != contentsHeight || lastReportedHeight[1] != viewportHeight)
        ) {
            lastReportedHeight[0] = contentsHeight
            lastReportedHeight[1] = viewportHeight
            state.onContentsSizeFullMeasured(contentsHeight, viewportHeight)
            onContentsHeightMeasurementComplete(Dp(contentsHeight / density.density))
        }
        val layoutHeight = if (viewportHeight == Constraints.Infinity) contentsHeight else viewportHeight
        layout(width, layoutHeight) {
            layoutItems.forEach { it.placeable.place(it.left, it.top - viewportTop) }
        }
    }
}

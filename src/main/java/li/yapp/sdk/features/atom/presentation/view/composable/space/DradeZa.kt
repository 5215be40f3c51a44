/*
 * Renders a space of groups, blocks and grid items, flattening the blueprint tree into one ordered
 * item list and measuring vertical groups by stacking their blocks top to bottom. DradeZa wraps
 * the contents in an AtomContainer. DradeZaContents turns the groups into a combined flow of items
 * and collects it. It builds a scroll scope and a scrollable container state, provides that state
 * through a composition local, and passes everything to DradeZaLayoutContent. measureGroup and
 * measureVerticalGroup each return the bottom edge reached together with the layout items placed.
 * measureVerticalGroup also stores or removes rounded-corner container shapes in the scope's
 * containerShapes, keyed by blueprint and placed relative to the viewport top.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

/**
 * Wraps the contents in an AtomContainer with top alignment, a zero-width border, square corners
 * and no elevation. Background, margin and padding come from the blueprint, and the same padding
 * is handed on to the contents.
 */
@Composable
internal fun DradeZa(
    modifier: Modifier,
    state: DradeZaState,
    blueprint: DradeZaViewBlueprint,
    groupFactory: ContentSlot,
    blockFactory: ContentSlot,
    itemFactory: ContentSlot,
    onContentsHeightMeasurementComplete: (heightDp: Dp) -> Unit
) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = Border(0, RectDp.EMPTY),
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = Dp(0f),
        elevation = Dp(0f),
    ) {
        DradeZaContents(
            modifier = Modifier,
            state = state,
            groups = blueprint.groups,
            padding = blueprint.padding,
            groupFactory = groupFactory,
            blockFactory = blockFactory,
            itemFactory = itemFactory,
            onContentsHeightMeasurementComplete = onContentsHeightMeasurementComplete,
        )
    }
}

/**
 * Converts the groups into an item flow and collects it into state. It then wires that state, the
 * scroll state and the container bounds into the layout content under the composition local.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DradeZaContents(
    modifier: Modifier,
    state: DradeZaState,
    groups: List<GroupViewBlueprint>,
    padding: RectDp,
    groupFactory: ContentSlot,
    blockFactory: ContentSlot,
    itemFactory: ContentSlot,
    onContentsHeightMeasurementComplete: (heightDp: Dp) -> Unit,
) {
    val density = LocalDensity.current

    // Keyed only on groups, so the flow is rebuilt when the group list changes, while a density
    // change alone keeps the flow built with the old density.
    val flow = remember(groups) {
        convertItemProviderItemsFlow(
            groups = groups,
            density = density,
        )
    }
    // Starts from an empty list, and combine emits only after every inner flow has emitted once. A
    // grid whose content is still null therefore keeps the whole space empty. With no groups at
    // all, nothing is emitted and the empty list stays.
    val itemProvider = flow.collectAsState(initial = emptyList())

    // Remembered without keys, so the scope keeps the density and slots from the first
    // composition. It receives the item State object itself rather than its current value, so it
    // can see later emissions.
    val scope by remember {
        derivedStateOf {
            DradeZaScrollScope(
                density = density,
                groupSlot = groupFactory,
                blockSlot = blockFactory,
                itemSlot = itemFactory,
                flow2 = itemProvider,
                parentScrollState = state,
            )
        }
    }

    // The platform default overscroll effect is handed to the layout content unchanged.
    val overscrollEffect = ScrollableDefaults.overscrollEffect()

    // Recomputed whenever a new item list arrives; the blueprint at position i always belongs to
    // item i.
    val blueprints = remember(itemProvider.value) {
        itemProvider.value.map { it.blueprint }
    }

    // Holds Rect.Zero until something writes it; it is passed as a MutableState to the layout
    // content and read by the container state.
    val containerBounds = remember { mutableStateOf(Rect.Zero) }

    // The state is rebuilt whenever the bounds change; DradeZaScrollableContainerState also reads
    // the bounds on each access, so a holder of an older state sees the current bounds too.
    val scrollableContainerState by remember(containerBounds.value) {
        derivedStateOf {
            DradeZaScrollableContainerState(
                scrollState = state,
                containerBounds = containerBounds,
            )
        }
    }

    // Descendants read container bounds and scroll progress through this composition local instead
    // of receiving the state as a parameter.
    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides scrollableContainerState
    ) {
        DradeZaLayoutContent(
            modifier = modifier,
            state = state,
            overscrollEffect = overscrollEffect,
            containerBounds = containerBounds,
            scope = scope,
            blueprints = blueprints,
            density = density,
            onContentsHeightMeasurementComplete = onContentsHeightMeasurementComplete,
            padding = padding,
        )
    }
}

/**
 * Builds one flow per group, block and grid content and combines them into the flat item list
 * shown by the space.
 */
private fun convertItemProviderItemsFlow(
    groups: List<GroupViewBlueprint>,
    density: Density,
): Flow<List<AtomSpaceItemProvider.Item>> = combine(
    groups.flatMap {
        // A vertical group expands into its own item followed by one flow per block, in block
        // order. Any other group becomes a single item with no containers.
        if (it is VerticalGroupViewBlueprint) {
            val group = it
            // A radius of zero or less becomes null, so no container entry is attached to the
            // group's blocks or items.
            val cornerRadius = group.cornerRadius.takeIf { it > 0.dp }
            val innerCornerRadius = cornerRadius?.let {
                createInnerCornerRadius(
                    density = density,
                    diameter = it,
                    border = group.border.width,
                )
            }

            // The group item carries no containers and comes first, so the flattened list reads
            // depth first: group, then each block, then each grid's items.
            listOf(flowOf(listOf(AtomSpaceItemProvider.Item(group)))) +
                group.blocks.map { block ->
                    if (block is GridBlockViewBlueprint) {
                        // Null content emissions are skipped. A grid with no items contributes
                        // nothing, not even its own block item, which matches the empty case in
                        // measureVerticalGroup.
                        block.content.filterNotNull().map { content ->
                            if (content.items.isEmpty()) {
                                emptyList()
                            } else {
                                val gridInnerCornerRadius =
                                    block.cornerRadius.takeIf { it > 0.dp }?.let {
                                        createInnerCornerRadius(
                                            density = density,
                                            diameter = it,
                                            border = block.border.width,
                                        )
                                    }
                                // The grid block lists only the group as its container, while each
                                // grid item lists the group and then the grid, outer first. For
                                // example, a group with radius 8 and a grid with radius 4 give
                                // every item two containers, ordered [group, grid].
                                listOf(
                                    AtomSpaceItemProvider.Item(
                                        blueprint = block,
                                        containers = listOfNotNull(
                                            innerCornerRadius?.let { radius ->
                                                AtomSpaceItemProvider.Item.Container(
                                                    blueprint = group,
                                                    radius = radius,
                                                )
                                            }
                                        ),
                                    )
                                ) + content.items.map { item ->
                                    AtomSpaceItemProvider.Item(
                                        blueprint = item.blueprint,
                                        containers = listOfNotNull(
                                            innerCornerRadius?.let { radius ->
                                                AtomSpaceItemProvider.Item.Container(
                                                    blueprint = group,
                                                    radius = radius,
                                                )
                                            },
                                            gridInnerCornerRadius?.let { radius ->
                                                AtomSpaceItemProvider.Item.Container(
                                                    blueprint = block,
                                                    radius = radius,
                                                )
                                            },
                                        ),
                                    )
                                }
                            }
                        }
                    } else {
                        // A non-grid block is fixed at build time: one item whose containers hold
                        // at most the rounded group.
                        flowOf(
                            listOf(
                                AtomSpaceItemProvider.Item(
                                    blueprint = block,
                                    containers = listOfNotNull(
                                        innerCornerRadius?.let { radius ->
                                            AtomSpaceItemProvider.Item.Container(
                                                blueprint = group,
                                                radius = radius,
                                            )
                                        }
                                    ),
                                )
                            )
                        )
                    }
                }
        } else {
            listOf(flowOf(listOf(AtomSpaceItemProvider.Item(blueprint = it))))
        }
    }
) {
    // combine hands over the lists in the order their flows were built, so flattening keeps
    // depth-first order. Each emission from any grid rebuilds the whole list.
    it.flatMap {
        it
    }
}

/**
 * Measures the group's index once with the given constraints and stacks the returned placeables
 * downward from top. For example, top 100 with placeables of height 40 and 60 gives tops 100 and
 * 140, and a returned bottom of 200.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun measureGroup(
    measureScope: LazyLayoutMeasureScope,
    top: Int,
    left: Int,
    constraints: Constraints,
    group: IndexedBlueprint,
): GroupMeasureResult {
    var placeableTop = top
    val layoutItems = measureScope.measure(group.index, constraints).map { placeable ->
        MeasureResult.LayoutItem(
            group.index,
            MeasureResult.LayoutItem.Type.GROUP,
            placeable,
            placeableTop,
            left,
            placeable.height,
            0,
        ).also {
            placeableTop += placeable.height
        }
    }
    return GroupMeasureResult(placeableTop, layoutItems)
}

/**
 * Lays out a vertical group's blocks below the group's top insets. Grid blocks are placed item by
 * item in rows, and other blocks are measured once at the inner width. The group itself is
 * measured last, once its height is known. Group layout items come before the block and item
 * layout items in the result, and blocks that start below the viewport are measured but not added.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun measureVerticalGroup(
    measureScope: LazyLayoutMeasureScope,
    scope: DradeZaScrollScope,
    density: Density,
    top: Int,
    left: Int,
    width: Int,
    viewportTop: Int,
    viewportHeight: Int,
    group: IndexedBlueprint,
    blocksOf: (IndexedBlueprint) -> List<IndexedBlueprint>,
    itemsOf: (IndexedBlueprint) -> List<IndexedBlueprint>,
): GroupMeasureResult = with(density) {
    val blocks = blocksOf(group)
    val groupBlueprint = group.blueprint as VerticalGroupViewBlueprint
    // Margin, padding and border widths are summed per side; each side is later converted to
    // pixels and truncated. For example, 8 + 4 + 1 dp on top at density 2 gives 26 px.
    val groupInsets = groupBlueprint.margin + groupBlueprint.padding + groupBlueprint.border.width
    var blockTop = top + groupInsets.top.composeDp.toPx().toInt()
    val layoutItems = mutableListOf<MeasureResult.LayoutItem>()
    for (block in blocks) {
        val result = if (block.blueprint is GridBlockViewBlueprint) {
            val blockLeft = groupInsets.left.composeDp.toPx().toInt() + left
            // Clamped at zero so a width smaller than the horizontal insets never yields a
            // negative width.
            val blockWidth = max(
                width - (groupInsets.left + groupInsets.right).composeDp.toPx().toInt(),
                0,
            )
            val gridBlueprint = block.blueprint as GridBlockViewBlueprint
            val gridBlock = IndexedBlueprint(block.index, gridBlueprint)
            val items = itemsOf(gridBlock)
            // An empty grid adds no height and no layout items, so the next block starts where
            // this one would have.
            if (items.isEmpty()) {
                GroupMeasureResult(blockTop, emptyList())
            } else {
                // A grid whose first item is an EmptyItemViewBlueprint drops its padding and uses
                // a single column.
                val isEmptyItem =
                    (items.getOrNull(0)?.blueprint as ItemViewBlueprint?) is EmptyItemViewBlueprint
                val gridPadding = if (isEmptyItem) RectDp.EMPTY else gridBlueprint.padding
                val gridInsets = gridBlueprint.margin + gridPadding + gridBlueprint.border.width
                var itemTop = gridInsets.top.composeDp.toPx().toInt() + blockTop
                val itemLeft = gridInsets.left.composeDp.toPx().toInt() + blockLeft
                val contentWidth = max(
                    blockWidth - (gridInsets.left + gridInsets.right).composeDp.toPx().toInt(),
                    0,
                )
                val columnCount = if (isEmptyItem) 1 else gridBlueprint.columnCount
                val dividerSize = gridBlueprint.dividerSize
                val itemLayoutItems = mutableListOf<MeasureResult.LayoutItem>()
                val (dividerWidth, dividerHeight) = listOf(
                    dividerSize.width.composeDp.toPx().toInt(),
                    dividerSize.height.composeDp.toPx().toInt(),
                )
                // Integer division of the width left after dividers. For example, a content width
                // of 300 with 3 columns and a 6 px divider gives (300 - 12) / 3 = 96. columnCount
                // must be positive.
                val itemWidth = max(contentWidth - (columnCount - 1) * dividerWidth, 0) / columnCount
                // Rounds up: 7 items in 3 columns give 2 full rows plus 1 partial row, 3 in total.
                val rowCount = items.size / columnCount + if (items.size % columnCount > 0) 1 else 0
                // Items are placed row by row; a row is as tall as its tallest item.
                for (row in 0 until rowCount) {
                    var rowHeight = 0
                    for (column in 0 until columnCount) {
                        // Only the last row can be partial, so leaving the row at the first
                        // position past the end skips nothing.
                        val position = row * columnCount + column
                        if (position >= items.size) {
                            break
                        }
                        val itemIndex = items[position].index
                        // Each item is capped at the column width with unbounded height, so its
                        // natural height decides the row height.
                        val placeables = measureScope.measure(
                            itemIndex,
                            Constraints(maxWidth = itemWidth, maxHeight = Constraints.Infinity),
                        )
                        // Each placeable's left edge is column × (itemWidth + dividerWidth) +
                        // itemLeft; for example, column 2 with width 96 and divider 6 starts 204
                        // px after itemLeft.
                        var placeableTop = itemTop
                        placeables.forEach { placeable ->
                            if (itemTop < viewportTop + viewportHeight) {
                                itemLayoutItems.add(
                                    MeasureResult.LayoutItem(
                                        itemIndex,
                                        MeasureResult.LayoutItem.Type.ITEM,
                                        placeable,
                                        placeableTop,
                                        (itemWidth + dividerWidth) * column + itemLeft,
                                        placeable.height,
                                        0,
                                    )
                                )
                            }
                            placeableTop += placeable.height
                        }
                        // The stacked height of this item's placeables; the row keeps the largest
                        // value over its columns.
                        rowHeight = max(rowHeight, placeableTop - itemTop)
                    }
                    // A divider is added after every row, including the last, and blockBottom
                    // takes one back off.
                    itemTop += rowHeight + dividerHeight
                }
                // For example, blockTop 0, top and bottom insets of 10, and rows of 50 and 70 with
                // a 6 px divider give itemTop 10, then 66, then 142. blockBottom is then 142 - 6 +
                // 10 = 146.
                val blockBottom = itemTop - dividerHeight + gridInsets.bottom.composeDp.toPx().toInt()
                val blockHeight = blockBottom - blockTop
                // The block is measured after its items because its height depends on them. The
                // height is capped by constraintLimit so the width and height can share one
                // Constraints value.
                val blockPlaceables = measureScope.measure(
                    gridBlock.index,
                    Constraints(
                        maxWidth = blockWidth,
                        maxHeight = min(blockHeight, constraintLimit(blockWidth)),
                    ),
                )
                var placeableTop = blockTop
                // The grid's layout items record the full block height and the grid's bottom
                // margin, not each placeable's own height.
                val blockLayoutItems = blockPlaceables.map { placeable ->
                    MeasureResult.LayoutItem(
                        gridBlock.index,
                        MeasureResult.LayoutItem.Type.BLOCK,
                        placeable,
                        placeableTop,
                        blockLeft,
                        blockHeight,
                        gridBlueprint.margin.bottom.composeDp.toPx().toInt(),
                    ).also {
                        placeableTop += placeable.height
                    }
                }
                // Shapes are stored relative to the viewport top: a block at 500 px with the
                // viewport top at 300 px gets a container top of 200.
                val containerTop = blockTop - viewportTop
                val blockPlaceableWidth = blockPlaceables.getOrNull(0)?.width ?: 0
                // Rounded blocks keep their container bounds, relative to the viewport, for clipping.
                if (gridBlueprint.cornerRadius > 0.dp) {
                    // The shape's width comes from the first block placeable, or zero if the block
                    // measured to nothing.
                    scope.containerShapes[gridBlueprint] = scope.createContainerShape(
                        IntRect(
                            blockLeft,
                            containerTop,
                            blockLeft + blockPlaceableWidth,
                            blockHeight + containerTop,
                        ),
                        gridBlueprint.margin,
                        gridBlueprint.border,
                    )
                } else {
                    // Drops any shape stored for this blueprint in an earlier pass, so only
                    // rounded grids keep one.
                    scope.containerShapes.remove(gridBlueprint)
                }
                GroupMeasureResult(blockBottom, blockLayoutItems + itemLayoutItems)
            }
        } else {
            // A non-grid block gets only a maximum width; its placeables are stacked from blockTop
            // and their own heights set the bottom.
            val blockLeft = groupInsets.left.composeDp.toPx().toInt() + left
            val placeables = measureScope.measure(
                block.index,
                Constraints(
                    maxWidth = max(
                        width - (groupInsets.left + groupInsets.right).composeDp.toPx().toInt(),
                        0,
                    )
                ),
            )
            var placeableTop = blockTop
            val blockLayoutItems = placeables.map { placeable ->
                MeasureResult.LayoutItem(
                    block.index,
                    MeasureResult.LayoutItem.Type.BLOCK,
                    placeable,
                    placeableTop,
                    blockLeft,
                    placeable.height,
                    0,
                ).also {
                    placeableTop += placeable.height
                }
            }
            GroupMeasureResult(placeableTop, blockLayoutItems)
        }
        // blockTop still holds this block's top here, so a block that starts above the viewport
        // bottom keeps all of its layout items, even those extending below it.
        val viewportBottom = viewportTop + viewportHeight
        if (blockTop < viewportBottom) {
            layoutItems.addAll(result.layoutItems)
        }
        blockTop = result.bottom
        // A rounded group needs its full height, so only square groups stop below the viewport.
        if (blockTop > viewportBottom && groupBlueprint.cornerRadius == 0.dp) {
            // Blocks after this one are never measured, so a square group's height covers only the
            // blocks laid out so far.
            break
        }
    }
    // The group's height runs from top, which sits above the top margin, to the end of the bottom
    // insets. The margins are therefore included in groupHeight.
    val groupBottom = groupInsets.bottom.composeDp.toPx().toInt() + blockTop
    val groupHeight = groupBottom - top
    // Measured last with the computed height, capped by constraintLimit for the same reason as
    // grid blocks.
    val groupPlaceables = measureScope.measure(
        group.index,
        Constraints(
            maxWidth = width,
            maxHeight = min(groupHeight, constraintLimit(width)),
        ),
    )
    var groupPlaceableTop = top
    val groupLayoutItems = groupPlaceables.map { placeable ->
        MeasureResult.LayoutItem(
            group.index,
            MeasureResult.LayoutItem.Type.GROUP,
            placeable,
            groupPlaceableTop,
            left,
            groupHeight,
            groupBlueprint.margin.bottom.composeDp.toPx().toInt(),
        ).also {
            groupPlaceableTop += placeable.height
        }
    }
    // Same viewport-relative origin as the grid shapes, so group and grid rectangles share one
    // coordinate space.
    val containerTop = top - viewportTop
    val groupPlaceableWidth = groupPlaceables.getOrNull(0)?.width ?: 0
    if (groupBlueprint.cornerRadius > 0.dp) {
        scope.containerShapes[groupBlueprint] = scope.createContainerShape(
            IntRect(
                left,
                containerTop,
                groupPlaceableWidth + left,
                groupHeight + containerTop,
            ),
            groupBlueprint.margin,
            groupBlueprint.border,
        )
    } else {
        scope.containerShapes.remove(groupBlueprint)
    }
    // groupBottom, including the bottom margin, is the point where the caller can place the next
    // group.
    GroupMeasureResult(groupBottom, groupLayoutItems + layoutItems)
}

/**
 * Largest height that can be combined with the given width in [Constraints].
 */
private fun constraintLimit(value: Int) =
    when {
        // The width picks the height cap. Int.MAX_VALUE or a width under 8191, such as 1080, gives
        // 262142. A width of 20000 gives 65534, 40000 gives 32766, and 70000 gives 8190.
        value == Int.MAX_VALUE || value < 8191 -> {
            262142
        }
        value < 32767 -> {
            65534
        }
        value < 65535 -> {
            32766
        }
        else -> {
            8190
        }
    }

/**
 * Each corner subtracts its two adjacent border widths from the given size: left or right for x,
 * top or bottom for y. The result is converted to pixels and clamped at zero. For example, a size
 * of 12 dp with a left border of 2 and a top border of 1 at density 2 gives a topStart of x 20 px
 * and y 22 px.
 */
private fun createInnerCornerRadius(density: Density, diameter: Dp, border: RectDp): CornerRadiusSet = CornerRadiusSet(
    topStart = with(density) {
        CornerRadius(
            x = max((diameter - border.left).composeDp.toPx(), 0.0f),
            y = max((diameter - border.top).composeDp.toPx(), 0.0f),
        )
    },
    topEnd = with(density) {
        CornerRadius(
            x = max((diameter - border.right).composeDp.toPx(), 0.0f),
            y = max((diameter - border.top).composeDp.toPx(), 0.0f),
        )
    },
    bottomEnd = with(density) {
        CornerRadius(
            x = max((diameter - border.right).composeDp.toPx(), 0.0f),
            y = max((diameter - border.bottom).composeDp.toPx(), 0.0f),
        )
    },
    bottomStart = with(density) {
        CornerRadius(
            x = max((diameter - border.left).composeDp.toPx(), 0.0f),
            y = max((diameter - border.bottom).composeDp.toPx(), 0.0f),
        )
    },
)

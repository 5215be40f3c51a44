/*
 * Shows a horizontally paged carousel block that cross-fades whenever its item list changes and
 * can loop, auto-scroll, show arrow buttons and show a page indicator. Carousel collects the
 * blueprint's content and hands non-null content to InnerCarousel, which maps the pager's pages to
 * item indexes, keeps the current item for the buttons and indicator, and builds a PagerScroller
 * once the pager has been measured. Pager wraps HorizontalPager so each fixed-width page is
 * centred, can scale neighbouring pages down, and provides child blocks with a scroll state that
 * merges its own scrolling with the parent container's.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun Carousel(
    modifier : Modifier,
    blueprint: CarouselBlockViewBlueprint,
    contentPadding : Dp,
    createItem     : @Composable (Int) -> Unit,
) {
    // Content is collected on the main dispatcher; while it is null the cross-fade slot draws
    // nothing, so the block takes no height.
    val content by blueprint.content.collectAsState(Dispatchers.Main)
    val transition = updateTransition(targetState = content, label = "Carousel.Cross-fade")
    // Because the slot key is the items list, a new slot fades in over 100 ms only when the items
    // change; changes to other content fields recompose the current slot in place.
    transition.Crossfade(
        modifier = modifier,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        contentKey = { it?.items },
    ) { targetContent ->
        if (targetContent != null) Box(modifier = Modifier.padding(top = contentPadding)) {
            InnerCarousel(
                blueprint = blueprint,
                content = targetContent,
                itemContent = createItem,
            )
        }
    }
}

@Composable
private fun InnerCarousel(
    blueprint: CarouselBlockViewBlueprint,
    content: CarouselBlockViewBlueprint.Content,
    itemContent: @Composable (Int) -> Unit,
) {
    val top = content.padding.top
    val bottom = content.padding.bottom
    // Recomputed for each new content: looping needs loopEnabled and at least two items, otherwise
    // the pager has exactly one page per item starting at page 0.
    val (startPage, pageCount) = remember(content) {
        if (blueprint.loopEnabled && content.items.size > 1) {
            // Start in the middle of a large page range so that the pager can loop in both directions
            listOf(16383, 32767)
        } else {
            listOf(0, content.items.size)
        }
    }
    // rememberPagerState keeps its first initial page and count, so the key forces a fresh state
    // whenever the page range changes.
    val pagerState = key(pageCount, startPage) {
        rememberPagerState(initialPage = startPage, initialPageOffsetFraction = 0f) { pageCount }
    }
    // Stays null until the pager is first measured; until then button taps and auto-scroll do
    // nothing because both go through a safe call.
    var pagerScroller by remember { mutableStateOf<PagerScroller?>(null) }
    // Holds the item index (0 until item count), not the pager page; it is updated only by the
    // collector in the LaunchedEffect below.
    var currentItem by remember { mutableStateOf(0) }
    // Not keyed on content, so once a drag or button tap turns it off it stays off for the life of
    // this composition.
    var autoScrollEnabled by remember { mutableStateOf(blueprint.animationSettings.autoScrollEnabled) }
    val itemSpacing = remember(content) {
        if (blueprint.animationSettings.scaleEnabled) {
            // Example: divider width 10 and item width fraction 0.8 give a spacing of 10 - 0.08 =
            // 9.92, which Pager uses as dp.
            blueprint.itemDividerWidth - content.itemWidthFraction * 0.1f
        } else {
            blueprint.itemDividerWidth
        }
    }
    val paginationControlVisible = remember(content) {
        !blueprint.paginationControl.hidden && content.items.size > 1
    }
    val indicatorVisible = remember(content) {
        !blueprint.indicator.hidden && content.items.size > 1
    }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = content.padding.left.composeDp, end = content.padding.right.composeDp),
    ) {
        // Zero means not measured yet; the buttons then get an unspecified max height, so heightIn
        // puts no limit on them.
        val pagerHeightPx = remember { mutableIntStateOf(0) }
        val pagerHeight = if (pagerHeightPx.intValue > 0) {
            with(LocalDensity.current) { pagerHeightPx.intValue.toDp() }
        } else {
            Dp.Unspecified
        }
        Box {
            Pager(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .onSizeChanged { size ->
                        pagerHeightPx.intValue = size.height
                        // Rebuilt on every size change with the new width; since it is state, this
                        // also restarts the LaunchedEffect that runs auto-scroll.
                        pagerScroller = PagerScroller(pagerState, content, itemSpacing, blueprint, size.width)
                    }
                    .semantics {
                        // Accessibility sees the real item count rather than the large virtual
                        // page count used for looping.
                        collectionInfo = CollectionInfo(rowCount = 1, columnCount = content.items.size)
                    },
                pagerState = pagerState,
                itemWidthFraction = content.itemWidthFraction,
                itemSpacing = itemSpacing,
                scaleEnabled = blueprint.animationSettings.scaleEnabled,
                toItemPosition = { page -> pagePositionToItemPosition(page, startPage, content.items.size) },
            ) { itemPosition ->
                Box(modifier = Modifier.padding(top = top.composeDp, bottom = bottom.composeDp)) {
                    itemContent(itemPosition)
                }
            }
            // The first user drag permanently switches auto-scroll off.
            if (pagerState.interactionSource.collectIsDraggedAsState().value) {
                autoScrollEnabled = false
            }
            if (paginationControlVisible) {
                val paginationControl = blueprint.paginationControl
                // Looked up outside the semantics lambdas because stringResource is composable and
                // cannot be called inside them.
                val prevDescription = stringResource(R.string.atom_alt_carousel_prev_button)
                val nextDescription = stringResource(R.string.atom_alt_carousel_next_button)
                PaginationButton(
                    modifier = Modifier
                        .semantics { contentDescription = prevDescription }
                        .heightIn(max = pagerHeight)
                        .padding(top = top.composeDp, bottom = bottom.composeDp),
                    enabled = blueprint.loopEnabled || currentItem > 0,
                    alignment = Alignment.Start,
                    imageUri = paginationControl.leftImageUri,
                    size = paginationControl.size.composeDp,
                    paddingValues = PaddingValues(start = paginationControl.offset.composeDp),
                    defaultImageRes = R.drawable.carousel_block_default_arrow_left,
                    onClick = {
                        autoScrollEnabled = false
                        coroutineScope.launch { pagerScroller?.scrollToPrevious() }
                    },
                )
                PaginationButton(
                    modifier = Modifier
                        .semantics { contentDescription = nextDescription }
                        .heightIn(max = pagerHeight)
                        .padding(top = top.composeDp, bottom = bottom.composeDp),
                    enabled = blueprint.loopEnabled || currentItem < content.items.size - 1,
                    alignment = Alignment.End,
                    imageUri = paginationControl.rightImageUri,
                    size = paginationControl.size.composeDp,
                    paddingValues = PaddingValues(end = paginationControl.offset.composeDp),
                    defaultImageRes = R.drawable.carousel_block_default_arrow_right,
                    onClick = {
                        autoScrollEnabled = false
                        coroutineScope.launch { pagerScroller?.scrollToNext() }
                    },
                )
            }
            // OVERLAP draws the indicator inside the pager's Box, raised by the item bottom
            // padding plus the configured offset.
            if (indicatorVisible && blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.OVERLAP) {
                Indicator(
                    modifier = Modifier
                        .padding(bottom = (blueprint.indicator.offset + bottom).composeDp)
                        .align(Alignment.BottomCenter),
                    indicator = blueprint.indicator,
                    itemCount = content.items.size,
                    currentItem = currentItem,
                )
            }
        }
        // BOTTOM draws the indicator under the pager; the negative offset pulls it up into the
        // items' bottom padding.
        if (indicatorVisible && blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.BOTTOM) {
            Indicator(
                modifier = Modifier
                    .offset(y = -bottom.composeDp)
                    .padding(top = blueprint.indicator.offset.composeDp)
                    .align(Alignment.CenterHorizontally),
                indicator = blueprint.indicator,
                itemCount = content.items.size,
                currentItem = currentItem,
            )
        }
    }

    // Restarts when the pager state or scroller is replaced; the page collector runs in a child
    // coroutine so it keeps working alongside autoScroll, which gets a lambda so it always reads
    // the latest enabled flag.
    LaunchedEffect(pagerState, pagerScroller) {
        launch {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                currentItem = pagePositionToItemPosition(page, startPage, content.items.size)
            }
        }
        pagerScroller?.autoScroll(blueprint.animationSettings) { autoScrollEnabled }
    }
}

/**
 * Example with startPage 16383 and 3 items: page 16385 gives 2, and page 16382 gives -1, which
 * floorMod turns into 2, so looping backwards wraps to the last item. With no items the raw offset
 * is returned to avoid a modulo by zero.
 */
private fun pagePositionToItemPosition(page: Int, startPage: Int, itemCount: Int): Int {
    val position = page - startPage
    return if (itemCount != 0) Math.floorMod(position, itemCount) else position
}

@Composable
private fun Indicator(
    modifier: Modifier,
    indicator: CarouselBlockAppearance.Indicator,
    itemCount: Int,
    currentItem: Int,
) {
    // Only the colours, sizes and gap that belong to the chosen shape are passed on.
    when (indicator.shape) {
        CarouselBlockAppearance.Indicator.Shape.CIRCLE -> {
            CircleIndicator(
                modifier = modifier,
                color = Color(indicator.color),
                activeColor = Color(indicator.activeColor),
                size = indicator.circleSize.composeDp,
                gap = indicator.circleGapX.composeDp,
                itemCount = itemCount,
                currentItem = currentItem,
            )
        }
        CarouselBlockAppearance.Indicator.Shape.LINE -> {
            LineIndicator(
                modifier = modifier,
                color = Color(indicator.color),
                activeColor = Color(indicator.activeColor),
                height = indicator.lineHeight.composeDp,
                width = indicator.lineWidth.composeDp,
                rounded = indicator.lineRounded,
                gap = indicator.lineGapX.composeDp,
                itemCount = itemCount,
                currentItem = currentItem,
            )
        }
    }
}

@Composable
private fun CircleIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    size: Dp,
    gap: Dp,
    itemCount: Int,
    currentItem: Int,
) {
    Row(modifier = modifier) {
        // One dot per item; the current item gets the active colour.
        for (index in 0 until itemCount) {
            Box(
                modifier = Modifier
                    .background(if (index == currentItem) activeColor else color, CircleShape)
                    .size(size),
            )
            // Gaps go only between dots, so n dots get n - 1 spacers and the row is not padded at
            // its end.
            if (index < itemCount - 1) {
                Spacer(modifier = Modifier.width(gap))
            }
        }
    }
}

@Composable
private fun LineIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    height: Dp,
    width: Dp,
    rounded: Boolean,
    gap: Dp,
    itemCount: Int,
    currentItem: Int,
) {
    Row(modifier = modifier) {
        for (index in 0 until itemCount) {
            Box(
                modifier = Modifier
                    .background(
                        if (index == currentItem) activeColor else color,
                        if (rounded) RoundedCornerShape(height / 2) else RectangleShape,
                    )
                    .size(width = width, height = height),
            )
            // As with the dots, spacers go only between segments.
            if (index < itemCount - 1) {
                Spacer(modifier = Modifier.width(gap))
            }
        }
    }
}

@Composable
private fun BoxScope.PaginationButton(
    modifier: Modifier,
    enabled: Boolean,
    alignment: Alignment.Horizontal,
    imageUri: Uri?,
    size: Dp,
    paddingValues: PaddingValues,
    defaultImageRes: Int,
    onClick: () -> Unit,
) {
    // The click area is at least 48 dp square even for small arrows, and the padding is applied
    // inside it, so the offset moves the image without moving the touch area off the edge.
    Box(
        modifier = modifier
            .align(alignment.combineWith(Alignment.CenterVertically))
            .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                enabled = enabled,
                onClick = onClick,
            )
            .padding(paddingValues),
    ) {
        // The given drawable is used as the error image when the URI cannot be loaded; a disabled
        // button stays visible at half opacity.
        AsyncImage(
            model = imageUri,
            contentDescription = null,
            modifier = Modifier
                .size(size)
                .align(alignment.combineWith(Alignment.CenterVertically))
                .alpha(if (enabled) 1.0f else 0.5f),
            error = painterResource(defaultImageRes),
        )
    }
}

@Composable
private fun Pager(
    modifier: Modifier,
    pagerState: PagerState,
    itemWidthFraction: Float,
    itemSpacing: Float,
    scaleEnabled: Boolean,
    toItemPosition: (Int) -> Int,
    content: @Composable (Int) -> Unit,
) {
    BoxWithConstraints {
        val parentState = LocalAtomScrollableContainerState.current
        var containerBounds by remember { mutableStateOf(Rect.Zero) }
        // Re-derived when the window bounds change, because the object copies containerBounds when
        // it is built, while isScrollInProgress reads the pager and parent live on every call.
        val atomScrollableContainerState by remember(pagerState, parentState) {
            derivedStateOf {
                object : AtomScrollableContainerState {
                    override val containerBoundsInWindow: Rect = containerBounds

                    override val isScrollInProgress: Boolean
                        get() {
                            val scrollInProgress = pagerState.isScrollInProgress
                            // Nested blocks see scrolling as in progress if either this pager or
                            // any outer container is moving.
                            return parentState.isScrollInProgress or scrollInProgress
                        }
                }
            }
        }
        // Example: maxWidth 400 dp and fraction 0.8 give 320 dp pages with 40 dp padding on each
        // side, so the current page sits centred and its neighbours peek in.
        val itemWidth = maxWidth * itemWidthFraction
        CompositionLocalProvider(LocalAtomScrollableContainerState provides atomScrollableContainerState) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier.onGloballyPositioned { containerBounds = it.boundsInWindow() },
                contentPadding = PaddingValues(horizontal = (maxWidth - itemWidth) / 2),
                pageSize = PageSize.Fixed(itemWidth),
                pageSpacing = itemSpacing.dp,
            ) { page ->
                Box(
                    modifier = Modifier.graphicsLayer {
                        if (scaleEnabled) {
                            // Example: current page 5 with offset fraction 0.3, drawing page 6: (5
                            // - 6) + 0.3 = -0.7, so distance is 0.7 and the scale is 0.93; the
                            // clamp keeps every page further away at 0.9.
                            val distance = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)
                                .absoluteValue
                                .coerceIn(0f, 1f)
                            val scale = 1f - 0.1f * distance
                            scaleX = scale
                            scaleY = scale
                        }
                    },
                ) {
                    // Children get the item index, so page 16386 and page 16383 draw the same item
                    // when there are 3 items.
                    content(toItemPosition(page))
                }
            }
        }
    }
}

/*
 * Renders a horizontally paged carousel block from a CarouselViewBlueprint whose items arrive as a
 * flow. Carousel collects the content, builds a PagerState and hands each page to Pager, which
 * sizes pages as a fraction of its measured width and can shrink pages that are off centre.
 * pagePositionToItemPosition maps pager pages back to item indices, and that mapping is what lets
 * a large page range act as a loop. Measuring the pager creates a PagerScroller, which the arrow
 * buttons and the auto-scroll loop in the LaunchedEffect share. A snapshotFlow keeps
 * firstVisiblePosition current, so the arrows and the circle or line Indicator follow the shown
 * item; a drag or an arrow tap turns auto scrolling off, and nothing here turns it back on.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.layout

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onRemeasured
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

/**
 * createItem draws each item, and the modifier it receives carries the scale effect and the
 * block's top and bottom padding, so the item must apply it for either to show.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Carousel(
    modifier: Modifier,
    blueprint: CarouselViewBlueprint,
    createItem: @Composable (viewBlueprint: ViewBlueprint, modifier: Modifier) -> Unit,
) {

    // Vertical padding is kept out of AtomContainer, which gets only left and right padding. It is
    // applied to every item and to the arrow buttons instead, so the arrows centre on the item
    // content and the indicators can be placed against it.
    val paddingTop = blueprint.padding.top
    val paddingBottom = blueprint.padding.bottom

    AtomContainer(
        modifier = Modifier.fillMaxWidth(),
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp(left = blueprint.padding.left, right = blueprint.padding.right),
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
    ) {
        // Until the flow emits, content is an empty list with full-width items, which gives a page
        // count of zero and hides the arrows and indicators.
        val content by blueprint.content.collectAsState(
            initial = CarouselViewBlueprint.Content(emptyList(), 1f)
        )
        // When looping, start in the middle of a large page range so the carousel can scroll both ways
        val (startIndex, pageCount) = if (blueprint.loopEnabled && content.items.size > 1) {
            // With three items, page 16383 maps to item 0 and page 16384 to item 1, so scrolling
            // either way from the start wraps through the items. A single item never loops,
            // because it falls to the branch below.
            listOf(16383, 32767)
        } else {
            listOf(0, content.items.size)
        }
        // Keyed on content, so a new emission discards the saved position and starts again at
        // startIndex; otherwise PagerState.Saver keeps the page across recreation.
        val pagerState = rememberSaveable(content, saver = PagerState.Saver) {
            PagerState(currentPage = startIndex)
        }
        // Null until the pager is first measured, because the scroll step depends on the pager
        // width; arrow taps and auto scrolling wait for it.
        val pagerScroller = remember { mutableStateOf<PagerScroller?>(null) }
        // Item index, not pager page, of the current page. The effect at the end updates it, and
        // the arrows and indicators read it.
        val firstVisiblePosition = remember { mutableStateOf(0) }
        // Seeded once from the settings: remember has no key, so a later change to
        // autoScrollEnabled in the blueprint does not reach it.
        val isAutoScroll = remember { mutableStateOf(blueprint.animationSettings.autoScrollEnabled) }

        // Scaled items shrink, so the spacing is reduced to keep the visible gap
        val pageMargin = if (blueprint.animationSettings.scaleEnabled) {
            // For example, a divider of 0.1 and an item fraction of 0.8 give a spacing of 0.1 -
            // 0.08 = 0.02 of the pager width.
            blueprint.itemDividerWidth - content.itemWidthFraction * 0.1f
        } else {
            blueprint.itemDividerWidth
        }
        // Arrows and indicator both need at least two items, so a single item shows neither.
        val showPageControl = blueprint.paginationControl.hidden.not() && content.items.size > 1
        val showIndicator = blueprint.indicator.hidden.not() && content.items.size > 1
        val coroutineScope = rememberCoroutineScope()

        Column(modifier = modifier) {
            // Height of the pager in px, used to fix the height of the box once measured
            val pagerHeight = remember { mutableStateOf(0) }
            // The box height is kept at least the measured pager height so the overlapping arrows
            // and indicator stay centred and at the bottom of the pager. It stays unspecified until
            // the first measurement.
            Box(
                modifier = Modifier.heightIn(
                    min = if (pagerHeight.value > 0) {
                        // Converts the stored pixel height to dp with the current density.
                        with(LocalDensity.current) { pagerHeight.value.toDp() }
                    } else {
                        Dp.Unspecified
                    }
                )
            ) {
                Pager(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .onRemeasured { size ->
                            pagerHeight.value = size.height
                            // The step in px is one item plus one gap: a 1000 px pager with
                            // fraction 0.8 and spacing 0.02 gives 1000 × 0.82 = 820 px. The
                            // scroller is rebuilt on each remeasure, so the step follows width
                            // changes.
                            pagerScroller.value = PagerScroller(
                                pagerState,
                                size.width * (content.itemWidthFraction + pageMargin),
                                blueprint.animationSettings,
                            )
                        },
                    pagerState = pagerState,
                    pageCount = pageCount,
                    itemWidthFraction = content.itemWidthFraction,
                    pageSpacing = pageMargin,
                    scaleEnabled = blueprint.animationSettings.scaleEnabled,
                    getItem = { page ->
                        content.items[pagePositionToItemPosition(page, startIndex, content.items.size)]
                    },
                ) { viewBlueprint, itemModifier ->
                    createItem(
                        viewBlueprint,
                        itemModifier.padding(
                            top = paddingTop.composeDp,
                            bottom = paddingBottom.composeDp
                        )
                    )
                }
                // Stop auto scrolling once the user drags the pager
                if (pagerState.interactionSource.collectIsDraggedAsState().value) {
                    // This is written during composition, so once a drag starts, the auto-scroll
                    // loop ends at its next check of the flag.
                    isAutoScroll.value = false
                }
                // Without looping, the left arrow is disabled on item 0 and the right arrow on the
                // last item. Each tap stops auto scrolling before it scrolls one step.
                if (showPageControl) {
                    val paginationControl = blueprint.paginationControl
                    PageControlButton(
                        modifier = Modifier.padding(
                            top = paddingTop.composeDp,
                            bottom = paddingBottom.composeDp
                        ),
                        isEnabled = blueprint.loopEnabled || firstVisiblePosition.value > 0,
                        horizontalAlignment = Alignment.Start,
                        uri = paginationControl.leftImageUri,
                        sizeDp = paginationControl.size.composeDp,
                        paddingValues = PaddingValues(
                            start = paginationControl.offset.composeDp
                        ),
                        defaultImageId = R.drawable.carousel_block_default_arrow_left,
                        onClick = {
                            isAutoScroll.value = false
                            coroutineScope.launch {
                                // The ?. call drops the tap while the pager has not been measured
                                // yet.
                                pagerScroller.value?.scrollToPrevious()
                            }
                        }
                    )
                    PageControlButton(
                        modifier = Modifier.padding(
                            top = paddingTop.composeDp,
                            bottom = paddingBottom.composeDp
                        ),
                        isEnabled = blueprint.loopEnabled ||
                            firstVisiblePosition.value < content.items.size - 1,
                        horizontalAlignment = Alignment.End,
                        uri = paginationControl.rightImageUri,
                        sizeDp = paginationControl.size.composeDp,
                        paddingValues = PaddingValues(
                            end = paginationControl.offset.composeDp
                        ),
                        defaultImageId = R.drawable.carousel_block_default_arrow_right,
                        onClick = {
                            isAutoScroll.value = false
                            coroutineScope.launch {
                                pagerScroller.value?.scrollToNext()
                            }
                        }
                    )
                }
                // The overlapping indicator sits inside the box at the bottom centre. It is lifted
                // by its offset plus the bottom padding, so it stays over the item rather than the
                // padding.
                if (showIndicator &&
                    blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.OVERLAP
                ) {
                    Indicator(
                        modifier = Modifier
                            .padding(bottom = (blueprint.indicator.offset + paddingBottom).composeDp)
                            .align(Alignment.BottomCenter),
                        indicator = blueprint.indicator,
                        itemCount = content.items.size,
                        currentPage = firstVisiblePosition.value,
                    )
                }
            }
            if (showIndicator &&
                blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.BOTTOM
            ) {
                // This indicator sits below the box. The negative offset pulls it up by the bottom
                // padding and its own offset pushes it back down: a padding of 16 and an offset of
                // 8 place it 8 dp above the box's bottom edge.
                Indicator(
                    modifier = Modifier
                        .offset(y = -paddingBottom.composeDp)
                        .padding(top = blueprint.indicator.offset.composeDp)
                        .align(Alignment.CenterHorizontally),
                    indicator = blueprint.indicator,
                    itemCount = content.items.size,
                    currentPage = firstVisiblePosition.value,
                )
            }
        }
        // Restarts whenever the pager state or the scroller value changes, and that also restarts
        // the page tracking and the auto-scroll wait.
        LaunchedEffect(pagerState, pagerScroller.value) {
            launch {
                // Emits on each change of currentPage and converts the page to an item index.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    firstVisiblePosition.value =
                        pagePositionToItemPosition(page, startIndex, content.items.size)
                }
            }
            // Only page tracking runs until a scroller exists; the effect runs again once one is
            // set, because the scroller is one of its keys.
            val scroller = pagerScroller.value ?: return@LaunchedEffect
            while (isAutoScroll.value) {
                delay(blueprint.animationSettings.autoScrollInterval)
                // Checked again after the wait, so a drag or an arrow tap during the delay cancels
                // the pending scroll.
                if (isAutoScroll.value) {
                    scroller.scrollToNext()
                }
            }
        }
    }
}

/**
 * Draws one dot per item and colours the dot at currentPage with activeColor.
 * RoundedCornerShape(50) rounds by 50 percent, which turns each square dot into a circle.
 */
@Composable
private fun CircleIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    circleSize: Dp,
    circleGapX: Dp,
    itemCount: Int,
    currentPage: Int,
) {
    Row(modifier = modifier) {
        repeat(itemCount) { index ->
            val iconColor = if (index == currentPage) {
                activeColor
            } else {
                color
            }
            Box(
                modifier = Modifier
                    .background(iconColor, shape = RoundedCornerShape(50))
                    .size(circleSize)
            )
            // Gaps go only between dots, so five dots get four gaps.
            if (index < itemCount - 1) {
                Spacer(modifier = Modifier.width(circleGapX))
            }
        }
    }
}

/**
 * Same row layout as CircleIndicator, but with bars of lineWidth × lineHeight; when lineRounded is
 * set, a corner radius of half the height gives the bars round ends.
 */
@Composable
private fun LineIndicator(
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    lineHeight: Dp,
    lineWidth: Dp,
    lineRounded: Boolean,
    lineGapX: Dp,
    itemCount: Int,
    currentPage: Int,
) {
    Row(modifier = modifier) {
        repeat(itemCount) { index ->
            val iconColor = if (index == currentPage) {
                activeColor
            } else {
                color
            }
            Box(
                modifier = Modifier
                    .background(
                        iconColor,
                        shape = if (lineRounded) RoundedCornerShape(lineHeight / 2) else RectangleShape
                    )
                    .size(width = lineWidth, height = lineHeight)
            )
            if (index < itemCount - 1) {
                Spacer(modifier = Modifier.width(lineGapX))
            }
        }
    }
}

/**
 * Chooses the drawing from indicator.shape and converts the stored colours and sizes for Compose;
 * any other shape draws nothing.
 */
@Composable
private fun Indicator(
    modifier: Modifier,
    indicator: CarouselBlockAppearance.Indicator,
    itemCount: Int,
    currentPage: Int,
) {
    when (indicator.shape) {
        CarouselBlockAppearance.Indicator.Shape.CIRCLE -> {
            CircleIndicator(
                modifier = modifier,
                color = Color(indicator.color),
                activeColor = Color(indicator.activeColor),
                circleSize = indicator.circleSize.composeDp,
                circleGapX = indicator.circleGapX.composeDp,
                itemCount = itemCount,
                currentPage = currentPage,
            )
        }
        CarouselBlockAppearance.Indicator.Shape.LINE -> {
            LineIndicator(
                modifier = modifier,
                color = Color(indicator.color),
                activeColor = Color(indicator.activeColor),
                lineHeight = indicator.lineHeight.composeDp,
                lineWidth = indicator.lineWidth.composeDp,
                lineRounded = indicator.lineRounded,
                lineGapX = indicator.lineGapX.composeDp,
                itemCount = itemCount,
                currentPage = currentPage,
            )
        }
        else -> {}
    }
}

/**
 * Draws one arrow image over the pager, using horizontalAlignment combined with vertical centring.
 * If the image at uri fails to load, the bundled default arrow is shown.
 */
@Composable
private fun BoxScope.PageControlButton(
    modifier: Modifier,
    isEnabled: Boolean,
    horizontalAlignment: Alignment.Horizontal,
    uri: Uri,
    sizeDp: Dp,
    paddingValues: PaddingValues,
    defaultImageId: Int,
    onClick: () -> Unit,
) {
    // Disabled buttons are drawn half transparent
    val alpha = if (isEnabled) 1f else 0.5f
    // clickable comes before padding, so the padding area is part of the touch target; when the
    // button is disabled, taps are ignored and the image is drawn at half opacity.
    Box(
        modifier = modifier
            .align(horizontalAlignment.combineWith(Alignment.CenterVertically))
            // Keep a touch target of at least 48dp
            .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false),
                enabled = isEnabled,
                onClick = onClick
            )
            .padding(paddingValues)
    ) {
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = Modifier
                .size(sizeDp)
                .align(horizontalAlignment.combineWith(Alignment.CenterVertically))
                .alpha(alpha),
            error = painterResource(id = defaultImageId),
        )
    }
}

/**
 * Wraps HorizontalPager so that each page takes itemWidthFraction of the pager width, with its
 * neighbours showing at both sides.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun Pager(
    modifier: Modifier,
    pagerState: PagerState,
    pageCount: Int,
    itemWidthFraction: Float,
    pageSpacing: Float,
    scaleEnabled: Boolean,
    getItem: (Int) -> ViewBlueprint,
    content: @Composable (ViewBlueprint, Modifier) -> Unit,
) {

    // Zero on the first pass, so padding and spacing start at zero until onPlaced reports the
    // width and triggers a recomposition.
    var parentPageWidthPx by remember { mutableStateOf(0) }

    // Padding and spacing are fractions of the pager width
    val horizontalPadding = with(LocalDensity.current) {
        ((1 - itemWidthFraction) * parentPageWidthPx / 2).toDp()
    }
    // For example, a 1000 px pager with fraction 0.8 gets 100 px of padding on each side, which
    // leaves an 800 px page, and a spacing of 0.02 adds 20 px between pages.
    val itemSpacing = with(LocalDensity.current) { (parentPageWidthPx * pageSpacing).toDp() }

    HorizontalPager(
        count = pageCount,
        modifier = modifier.onPlaced {
            parentPageWidthPx = it.size.width
        },
        state = pagerState,
        itemSpacing = itemSpacing,
        contentPadding = PaddingValues(
            start = horizontalPadding,
            top = 0.dp,
            end = horizontalPadding,
            bottom = 0.dp
        ),
    ) { pageIndex ->
        val modifierForItem = if (scaleEnabled) {
            Modifier.graphicsLayer {
                // The offset is 0 for the centred page and 1 for a page one step away. Clamping
                // holds pages further out at the smallest scale, so the scale runs from 1 down to
                // 0.9.
                val pageOffset = calculateCurrentOffsetForPage(pageIndex).absoluteValue.coerceAtMost(1f)
                val scale = 1f - pageOffset * 0.1f
                scaleX = scale
                scaleY = scale
            }
        } else {
            Modifier
        }
        // getItem maps the page to an item, so with looping, many pages show the same item.
        content.invoke(
            getItem(pageIndex),
            modifierForItem
        )
    }

}
/**
 * Shows five dots with the third one active.
 */
@Preview("?????????????????????????????????")
@Composable
private fun PreviewCircleIndicator() {
    CircleIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.Gray,
        activeColor = Color.Black,
        circleSize = 20.dp,
        circleGapX = 4.dp,
        itemCount = 5,
        currentPage = 2,
    )
}
/**
 * Shows five rounded bars with the third one active.
 */
@Preview("?????????????????????????????????")
@Composable
private fun PreviewLineIndicator() {
    LineIndicator(
        modifier = Modifier.padding(10.dp),
        color = Color.Gray,
        activeColor = Color.Black,
        lineHeight = 4.dp,
        lineWidth = 20.dp,
        lineRounded = true,
        lineGapX = 4.dp,
        itemCount = 5,
        currentPage = 2,
    )
}

/**
 * Takes the floor modulo of page - offset by itemCount, which gives an index from 0 to itemCount -
 * 1 even for pages before offset. For page 16381, offset 16383 and 3 items, the dividend is -2 and
 * the truncated quotient is 0. The signs differ and 0 × 3 ≠ -2, so the quotient becomes -1, and -2
 * - (-3) = 1. With no items, the difference is returned unchanged.
 */
private fun pagePositionToItemPosition(page: Int, offset: Int, itemCount: Int): Int {
    return run {
        var dividend = page - offset
        if (itemCount != 0) {
            var quotient = dividend / itemCount
            // Integer division truncates toward zero. When the signs differ and there is a
            // remainder, stepping the quotient down by one turns it into floor division.
            if ((dividend xor itemCount) < 0 && quotient * itemCount != dividend) quotient--
            dividend -= quotient * itemCount
        }
        dividend
    }
}

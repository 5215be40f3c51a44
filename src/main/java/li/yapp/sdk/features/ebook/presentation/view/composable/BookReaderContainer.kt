/*
 * Renders a full-screen book reader in Jetpack Compose: a dark box with the page content, a fading
 * title bar, a fading bottom control bar and an optional close button. A horizontal book shown
 * without the slider view gets a pager with pinch-zoom. Every other case goes through a zoomable
 * box that wraps a lazy list, where each page fills the whole viewport. The selected position
 * comes in through BookReaderPageState and goes out through onUpdateSelectedPosition: each content
 * view scrolls to the incoming position and reports the page the user lands on. One isLoading flag
 * in the container decides whether the title and controls are shown; taps flip it and drags clear
 * it.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import kotlin.math.roundToInt

@Composable
fun BookReaderContainer(
    modifier: Modifier,
    pagesData: BookPagesData,
    selectedPageState: BookReaderPageState,
    isControlsVisible: Boolean,
    isSliderVisible: Boolean,
    onUpdateSelectedPosition: (Int) -> Unit,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    onClose: () -> Unit,
    imageContent: @Composable (selectedPosition: Int) -> Unit,
    thumbNailContent: @Composable () -> Unit,
    sliderContent: @Composable () -> Unit,
    isBookmarked: Boolean,
) {
    // Saveable, so whether the title bar and controls are shown survives configuration changes. It
    // starts true, so both are visible on first display; a tap toggles it and the start of a drag
    // sets it false.
    var isLoading by rememberSaveable { mutableStateOf(true) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF333333)),
    ) {
        // The pager needs both a horizontal scroll direction and isSliderVisible false. A vertical
        // book, or any book while isSliderVisible is true, goes to DocumentBookContents.
        val isBookContentsVisible = !isSliderVisible && pagesData.scrollDirection == ScrollDirection.Horizontal
        if (isBookContentsVisible) {
            BooksBookContents(
                pagesData = pagesData,
                selectedPageState = selectedPageState,
                onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                onTap = { isLoading = !isLoading },
                onDragged = { isLoading = false },
                imageContent = imageContent,
            )
        } else {
            // The fixed 8.dp spacing matches the 8.dp arrangement of BookContents' lists and also
            // feeds its half-page threshold.
            DocumentBookContents(
                selectedPageState = selectedPageState,
                pagesData = pagesData,
                spacing = 8.dp,
                onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                onTap = { isLoading = !isLoading },
                onDragged = { isLoading = false },
                imageContent = imageContent,
            )
        }

        // The caller's modifier is applied here again, with top-center alignment added.
        BookTitleBar(
            modifier = modifier.align(Alignment.TopCenter),
            isLoading = isLoading,
            title = pagesData.title,
        )

        // Drawn after the content so it sits above it in the Box. It reads the same isLoading as
        // the title bar, so the two fade together.
        BookControls(
            pagesData = pagesData,
            selectedPageState = selectedPageState,
            isControlsVisible = isControlsVisible,
            isLoading = isLoading,
            isSliderVisible = isSliderVisible,
            onClickListIcon = onClickListIcon,
            onClickDownloadIcon = onClickDownloadIcon,
            sliderContent = sliderContent,
            thumbNailContent = thumbNailContent,
        )

        // The close button appears only when isBookmarked is true. It sits 12.dp in from the
        // top-end corner and is drawn last, so it stays above the content and controls.
        if (isBookmarked) {
            Box(
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp)
                    .align(Alignment.TopEnd),
            ) {
                FullscreenCloseButton(onClick = onClose)
            }
        }
    }
}

/**
 * A slider over zero-based page positions that reports a page only when the drag ends, not on
 * every move. The local thumb value is the only state it keeps.
 */
@Composable
fun BookSlider(
    modifier: Modifier,
    readerPageState: BookReaderPageState,
    pageCount: Int,
    onChangePosition: (Int) -> Unit,
) {
    // Keying remember on selectedPosition drops any local thumb value when the selection changes
    // elsewhere. For example, a move from 4 to 9 recreates the state at 9f.
    var sliderPosition by remember(readerPageState.selectedPosition) {
        mutableFloatStateOf(readerPageState.selectedPosition.toFloat())
    }
    Slider(
        value = sliderPosition,
        onValueChange = { sliderPosition = it },
        modifier = modifier,
        valueRange = 0f..(pageCount - 1).toFloat(),
        onValueChangeFinished = {
            val position = sliderPosition.roundToInt()
            if (position != readerPageState.selectedPosition) {
                onChangePosition(position)
            }
        },
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            disabledThumbColor = Color.White.copy(alpha = 0.6f),
            activeTrackColor = Color.White,
            inactiveTrackColor = Color.Gray,
            disabledActiveTrackColor = Color.White.copy(alpha = 0.6f),
            disabledInactiveTrackColor = Color.Gray.copy(alpha = 0.6f),
        ),
    )
}

/**
 * Shows every page as a viewport-sized item of a LazyRow or LazyColumn, keeps the list at the
 * outside selection and reports the page the user scrolls to. isSpreadPage gates touch scrolling,
 * so the caller can lock the list while it is zoomed.
 */
@Composable
fun BookContents(
    selectedPageState: BookReaderPageState,
    pagesData: BookPagesData,
    isSpreadPage: Boolean,
    spacing: Dp,
    onUpdateSelectedPosition: (position: Int) -> Unit,
    onPageChanged: () -> Unit,
    imageContent: @Composable (Int) -> Unit,
) {
    // height and width hold the list's pixel size from onSizeChanged and feed the half-page
    // threshold. Both are 0 until the first layout.
    val height = remember { mutableIntStateOf(0) }
    // Every page is sized to the whole viewport from the first layout on (fillParentMaxSize), so
    // exactly one page fills the view and the list can stand at the selected page at once.
    val width = remember { mutableIntStateOf(0) }

    // Starts true, so the list is drawn fully transparent until the first scroll snapshot arrives;
    // anchorAlpha then fades it in over 100 ms.
    var isTransitioning by remember { mutableStateOf(true) }
    // Marks that the first snapshot has been seen, so isTransitioning is cleared only once.
    var isFirst by remember { mutableStateOf(false) }
    // True while a programmatic scrollToItem runs, so the collector ignores the positions that
    // jump produces.
    var isLast by remember { mutableStateOf(false) }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedPageState.selectedPosition)
    // The last position this list reported or was told to show. It is used to drop repeated
    // reports in both directions.
    var lastPage by remember { mutableIntStateOf(selectedPageState.selectedPosition) }

    val spacingPx = spacing.convertDpToPixel()

    // Runs when the outside selection changes and jumps only if the position differs from
    // lastPage, so a page this list just reported is not scrolled to again. Example: the slider
    // moves the selection from 3 to 10, so isLast becomes true, the list jumps to 10, lastPage
    // becomes 10 and isLast becomes false.
    LaunchedEffect(selectedPageState.selectedPosition) {
        if (selectedPageState.selectedPosition != lastPage) {
            isLast = true
            listState.scrollToItem(selectedPageState.selectedPosition)
            lastPage = selectedPageState.selectedPosition
            isLast = false
        }
    }

    val isDragged by listState.interactionSource.collectIsDraggedAsState()

    // Calls onPageChanged once each time a touch drag on the list begins; DocumentBookContents
    // passes its onDragged here.
    LaunchedEffect(isDragged) {
        if (isDragged) {
            onPageChanged()
        }
    }

    // Keyed on listState, so a single collector receives every index and offset pair the scrolling
    // produces.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, scrollOffset) ->
                if (!isFirst) {
                    isFirst = true
                    isTransitioning = false
                }
                if (isLast) return@collect
                // A page counts as selected once more than half of it has been scrolled past.
                val pageSize = if (pagesData.scrollDirection == ScrollDirection.Vertical) height.intValue else width.intValue
                // Example: with pageSize 1000 and spacingPx 20 the threshold is 510, so index 2 at
                // offset 600 gives 3 and at offset 400 gives 2. Before the first layout pageSize
                // is 0 and the threshold is spacingPx / 2.
                val position = if (scrollOffset > (pageSize + spacingPx) / 2) index + 1 else index
                // Reporting only on change keeps onUpdateSelectedPosition from firing for every
                // pixel of scroll.
                if (position != lastPage) {
                    lastPage = position
                    onUpdateSelectedPosition(position)
                }
            }
    }

    val anchorAlpha by animateFloatAsState(
        targetValue = if (isTransitioning) 0f else 1f,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "alpha"
    )

    when (pagesData.scrollDirection) {
        ScrollDirection.Horizontal ->
            LazyRow(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(anchorAlpha)
                    .onSizeChanged { size ->
                        width.intValue = size.width
                        height.intValue = size.height
                    },
                state = listState,
                reverseLayout = pagesData.bindingDirection == BindingDirection.Right,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                // Disables fling so that the list stops where the drag ends.
                flingBehavior = object : FlingBehavior {
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
                },
                userScrollEnabled = isSpreadPage,
            ) {
                // One item per page; fillParentMaxSize makes each item exactly the size of the
                // list's viewport.
                items(pagesData.pageCount) { position ->
                    Box(modifier = Modifier.fillParentMaxSize()) {
                        imageContent(position)
                    }
                }
            }
        // The vertical list has no reverseLayout, so binding direction does not change its page
        // order.
        ScrollDirection.Vertical ->
            LazyColumn(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(anchorAlpha)
                    .onSizeChanged { size ->
                        width.intValue = size.width
                        height.intValue = size.height
                    },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                // Disables fling so that the list stops where the drag ends.
                flingBehavior = object : FlingBehavior {
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
                },
                userScrollEnabled = isSpreadPage,
            ) {
                items(pagesData.pageCount) { position ->
                    Box(modifier = Modifier.fillParentMaxSize()) {
                        imageContent(position)
                    }
                }
            }
    }
}

/**
 * A horizontal pager whose whole surface is zoomed and panned through graphicsLayer. Swiping is
 * allowed only at scale 1. A page change resets the zoom and reports the page, and a new outside
 * selection moves the pager.
 */
@Composable
private fun BooksBookContents(
    pagesData: BookPagesData,
    selectedPageState: BookReaderPageState,
    onUpdateSelectedPosition: (position: Int) -> Unit,
    onTap: () -> Unit,
    onDragged: () -> Unit,
    imageContent: @Composable (position: Int) -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = selectedPageState.selectedPosition) { pagesData.pageCount }
    // Scale is saveable but offset is not, so after a restore the zoom stays and the pan returns
    // to zero.
    var scale by rememberSaveable { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    val height = remember { mutableIntStateOf(0) }
    // The measured pixel size is converted to dp on each recomposition to size every page box; it
    // is 0 before the first layout.
    val pageHeightDp = height.intValue.convertPixelToDp()
    val width = remember { mutableIntStateOf(0) }
    val pageWidthDp = width.intValue.convertPixelToDp()

    // derivedStateOf makes readers recompose only when scale crosses exactly 1f, not on every zoom
    // step.
    val isScaleOne by remember { derivedStateOf { scale == 1f } }

    // Keyed on the whole state object, so any new BookReaderPageState runs it again. It scrolls
    // only when the pager is not already on the selected page, so a page the pager just reported
    // causes no scroll.
    LaunchedEffect(selectedPageState) {
        if (pagerState.currentPage != selectedPageState.selectedPosition) {
            pagerState.scrollToPage(selectedPageState.selectedPosition)
        }
    }

    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        if (isDragged) {
            onDragged()
        }
    }

    // Also runs on first composition, which reports the initial page. Zoom and pan are reset
    // before the page is reported.
    LaunchedEffect(pagerState.currentPage) {
        scale = 1f
        offset = Offset.Zero
        onUpdateSelectedPosition(pagerState.currentPage)
    }

    // Coming back to exactly scale 1 re-centers the content.
    LaunchedEffect(isScaleOne) {
        if (isScaleOne) {
            offset = Offset.Zero
        }
    }

    // zoomChange multiplies the scale, and pan is applied only while zoomed. Example: a pinch of
    // 1.5 at scale 1 gives 1.5; after that the pan is clamped to the 0.5 overflow.
    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale *= zoomChange
        if (!isScaleOne) {
            offset = clampPanOffset(scale, IntSize(width.intValue, height.intValue), offset, panChange)
        }
    }
    // Zooming below 1 is allowed during the gesture. When it ends below 1 the scale snaps back to
    // 1, and the isScaleOne effect then zeroes the offset.
    LaunchedEffect(transformableState.isTransformInProgress) {
        if (!transformableState.isTransformInProgress && scale < 1f) {
            scale = 1f
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                width.intValue = size.width
                height.intValue = size.height
            }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            }
            .pointerInput(Unit) {
                // A double tap resets zoom and pan at once; a single tap is passed on to onTap.
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                    },
                    onTap = { onTap() },
                )
            }
            .transformable(state = transformableState),
        userScrollEnabled = isScaleOne,
        reverseLayout = pagesData.bindingDirection == BindingDirection.Right,
    ) { page ->
        Box(modifier = Modifier.size(width = pageWidthDp, height = pageHeightDp)) {
            imageContent(page)
        }
    }
}

/**
 * A zoom wrapper around BookContents: pinch and pan transform the whole box that holds the list.
 * The list's own scrolling is off whenever scale is not exactly 1.
 */
@Composable
private fun DocumentBookContents(
    selectedPageState: BookReaderPageState,
    pagesData: BookPagesData,
    spacing: Dp,
    onUpdateSelectedPosition: (position: Int) -> Unit,
    onTap: () -> Unit,
    onDragged: () -> Unit,
    imageContent: @Composable (position: Int) -> Unit,
) {
    val height = remember { mutableIntStateOf(0) }
    val width = remember { mutableIntStateOf(0) }

    // As in the pager, scale is saveable and offset is not.
    var scale by rememberSaveable { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    val isScaleOne by remember { derivedStateOf { scale == 1f } }

    LaunchedEffect(isScaleOne) {
        if (isScaleOne) {
            offset = Offset.Zero
        }
    }

    val transformableState = rememberTransformableState { zoomChange, panChange, _ ->
        scale *= zoomChange
        // Unlike the pager, this clamps even at scale 1. The allowed range is zero there, so the
        // offset stays at zero.
        offset = clampPanOffset(scale, IntSize(width.intValue, height.intValue), offset, panChange)
    }
    LaunchedEffect(transformableState.isTransformInProgress) {
        // A zoom that ends below 1 snaps back to 1, and the isScaleOne effect then zeroes the
        // offset.
        if (!transformableState.isTransformInProgress && scale < 1f) {
            scale = 1f
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                width.intValue = size.width
                height.intValue = size.height
            }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            }
            .pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                    },
                    onTap = { onTap() },
                )
            }
            .transformable(state = transformableState),
    ) {
        // isSpreadPage follows isScaleOne, so the inner list scrolls by touch only when the box is
        // not zoomed.
        BookContents(
            selectedPageState = selectedPageState,
            pagesData = pagesData,
            isSpreadPage = isScaleOne,
            spacing = spacing,
            onUpdateSelectedPosition = onUpdateSelectedPosition,
            onPageChanged = onDragged,
            imageContent = imageContent,
        )
    }
}

/**
 * Fades the white, centered title in and out with isLoading.
 */
@Composable
private fun BoxScope.BookTitleBar(
    modifier: Modifier,
    isLoading: Boolean,
    title: String,
) {
    AnimatedVisibility(
        visible = isLoading,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Text(text = title, color = Color.White, textAlign = TextAlign.Center)
    }
}

/**
 * A bottom bar that fades over 300 ms with isLoading. It holds the slider or thumbnail content
 * above a row with a list button, the page range and an optional download button.
 */
@Composable
private fun BoxScope.BookControls(
    pagesData: BookPagesData,
    selectedPageState: BookReaderPageState,
    isControlsVisible: Boolean,
    isLoading: Boolean,
    isSliderVisible: Boolean,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    sliderContent: @Composable () -> Unit,
    thumbNailContent: @Composable () -> Unit,
) {
    // firstPage and lastPage are taken as they are from selectedPageState and shown as a range.
    val firstPage = selectedPageState.firstPage
    val lastPage = selectedPageState.lastPage
    // The range reads left to right for left binding and for any vertical book. A right-bound
    // horizontal book shows it reversed, for example "5 - 4" when firstPage is 4 and lastPage is
    // 5.
    val isLeftToRight = pagesData.bindingDirection == BindingDirection.Left ||
        pagesData.scrollDirection == ScrollDirection.Vertical
    val animationSpec = tween<Float>(300)
    AnimatedVisibility(
        visible = isLoading,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(animationSpec),
        exit = fadeOut(animationSpec),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // When isSliderVisible is true the thumbnail content is shown here; otherwise the
            // slider content is.
            if (isSliderVisible) {
                thumbNailContent()
            } else {
                sliderContent()
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onClickListIcon) {
                    Icon(imageVector = Icons.Filled.List, contentDescription = null, tint = Color.White)
                }
                Text(
                    text = if (isLeftToRight) "$firstPage - $lastPage" else "$lastPage - $firstPage",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                )
                // The download button is present only while isControlsVisible is true.
                if (isControlsVisible) {
                    IconButton(onClick = onClickDownloadIcon) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Color.White)
                    }
                }
            }
        }
    }
}

// Adds the pan to the offset and keeps it within the area that the zoom pushes outside the view.
private fun clampPanOffset(
    scale: Float,
    size: IntSize,
    offset: Offset,
    pan: Offset,
): Offset {
    val newOffset = offset + pan
    // Scaling about the center pushes half of the overflow past each edge. Example: scale 2 and
    // width 1000 give extraWidth 1000 and maxX 500, so x stays within -500..500.
    val extraWidth = (scale - 1f) * size.width
    val extraHeight = (scale - 1f) * size.height
    // A scale at or below 1 gives a negative overflow, which is raised to 0. For example, 0.8 at
    // width 1000 gives -100, which becomes 0, so the offset is pinned to zero.
    val maxX = (extraWidth / 2f).coerceAtLeast(0f)
    val maxY = (extraHeight / 2f).coerceAtLeast(0f)
    return Offset(newOffset.x.coerceIn(-maxX, maxX), newOffset.y.coerceIn(-maxY, maxY))
}

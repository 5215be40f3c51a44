/*
 * Draws a horizontal strip of page thumbnails for image-list or PDF books and keeps the selected
 * page centered. The row's item 0 is a start spacer, so page n sits at list index n+1, and the
 * page counters hold list indices. An outside page change scrolls the row to that thumbnail. When
 * a drag stops, the item under the row's center is reported through changePage, and tapping a
 * thumbnail reports its page at once.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.util.Size
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.size.Scale
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

@Composable
fun BookThumbNail(
    modifier: Modifier = Modifier,
    selectedPageState: BookReaderPageState,
    pageData: BookPagesData,
    thumbnailData: ThumbnailViewData,
    changePage: (Int) -> Unit
) {
    val WIDTH = 80.dp
    val RADIUS = 8.dp
    val PADDING = convertDpToPixel(RADIUS).toInt()
    // Thumbnail height is the scale times 80dp, so scale 1.5 gives 120dp. Each page then takes its
    // width from its own aspect ratio.
    val width = thumbnailData.scale * WIDTH
    // Both counters are list indices (page + 1). mFirstPage is the scroll target. mCurrentPage is
    // the item last treated as centered, and it stops the same page from being reported twice.
    val mFirstPage = remember { mutableIntStateOf(selectedPageState.selectedPosition + 1) }
    val mCurrentPage = remember { mutableIntStateOf(selectedPageState.selectedPosition + 1) }
    val mCaller = remember { mutableStateOf(BookReaderCaller.INIT) }
    val flickFlag = remember { mutableStateOf(true) }
    val isEnabled = remember { mutableStateOf(true) }
    // This holds the row's width in pixels, written by onSizeChanged. itemWidth holds whichever
    // thumbnail last reported its size.
    val containerWidth = rememberSaveable { mutableFloatStateOf(0f) }
    val itemWidth = remember { mutableFloatStateOf(0f) }

    // 選択中のサムネイルが中央に来る位置から表示する
    val listState = rememberLazyListState(
        selectedPageState.selectedPosition + 1,
        (-(containerWidth.floatValue - itemWidth.floatValue + PADDING) / 2).toInt()
    )
    val alpha by animateFloatAsState(if (isEnabled.value) 1f else 0f, label = "thumbnailAlpha")
    val startPadding = convertPixelToDp(thumbnailData.startThumbnailPaddingPx)
    val endPadding = convertPixelToDp(thumbnailData.endThumbnailPaddingPx)

    // Runs again whenever the outside selection changes and moves the scroll target to the
    // matching list index.
    LaunchedEffect(selectedPageState.selectedPosition) {
        mFirstPage.intValue = selectedPageState.selectedPosition + 1
    }
    // The scroll uses the widths measured by then. Setting mCurrentPage afterwards records the
    // target as centered, so the stop handler sends no changePage when it finds that same item at
    // the center.
    LaunchedEffect(mFirstPage.intValue) {
        listState.scrollToItem(
            mFirstPage.intValue,
            (-(containerWidth.floatValue - itemWidth.floatValue + PADDING) / 2).toInt()
        )
        mCurrentPage.intValue = mFirstPage.intValue
    }
    // The key stays the same, so one collector runs for the whole composition. It acts only when
    // isScrollInProgress is false, which includes the first value.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { isScrolling ->
            if (!isScrolling) {
                // 中央にあるサムネイルのページを選択する
                val center = containerWidth.floatValue / 2
                // Item offsets are measured from the row's start. With a center of 540, an item at
                // offset 450 with size 200 matches because 450 <= 540 < 650. The result is null
                // when the 8dp gap between items is at the center.
                val centerItem = listState.layoutInfo.visibleItemsInfo.firstOrNull {
                    it.offset <= center && center < it.offset + it.size
                }
                if (centerItem != null && centerItem.index != mCurrentPage.intValue) {
                    mCurrentPage.intValue = centerItem.index
                    // Subtracting 1 turns the list index back into a page position.
                    changePage(centerItem.index - 1)
                }
            }
        }
    }

    // The height is the thumbnail plus 26dp. The padding takes 24dp of that, leaving thumbnail +
    // 2dp for the row, so scale 1 gives 106dp overall and 82dp for the row.
    Box(
        modifier = modifier
            .height(width + 24.dp + 2.dp)
            .padding(top = 16.dp, bottom = RADIUS)
            .fillMaxWidth()
            .onSizeChanged { containerWidth.floatValue = it.width.toFloat() }
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .alpha(alpha),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(RADIUS),
            verticalAlignment = Alignment.CenterVertically,
            // 慣性スクロールを無効にする
            flingBehavior = object : FlingBehavior {
                // No fling velocity is consumed and no scroll is made, so scrolling ends when the
                // finger lifts and the stop handler runs at once.
                override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
            },
            userScrollEnabled = flickFlag.value
        ) {
            // This spacer is list item 0, which is why every page index is offset by one
            // elsewhere.
            item { Spacer(modifier = Modifier.width(startPadding)) }
            // Any other page data type shows only the two spacers.
            when (pageData) {
                is BookImageListPagesData -> itemsIndexed(pageData.pages) { index, page ->
                    Box(
                        modifier = Modifier
                            .clickable { changePage(index) }
                            .onSizeChanged { itemWidth.floatValue = it.width.toFloat() }
                    ) {
                        ImageContent(page, index, width)
                    }
                }

                is PdfPages -> itemsIndexed(pageData.pages) { index, page ->
                    Box(
                        modifier = Modifier
                            .clickable { changePage(index) }
                            .onSizeChanged { itemWidth.floatValue = it.width.toFloat() }
                    ) {
                        PdfContent(page, width, thumbnailData.thumbnailSize)
                    }
                }

                else -> {}
            }
            item { Spacer(modifier = Modifier.width(endPadding)) }
        }
    }
}

/**
 * The width is the page's width/height ratio times the strip height, so a 600x800 page at 80dp is
 * 60dp wide. The image is requested at original size and cached on disk under its URL.
 */
@Composable
private fun ImageContent(data: BookImageListPagesData.PageData, i: Int, height: Dp) {
    val content = data.imageUrl
    val position = i
    val width = key(data) { (data.width.toFloat() / data.height.toFloat()) * height }
    val context = LocalContext.current

    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(content)
            .size(coil3.size.Size.ORIGINAL)
            .diskCacheKey(content)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build()
    )
    // The painter's state flow drives which branch is drawn. Empty and Error draw nothing, so that
    // item has no visible content.
    val painterState by painter.state.collectAsState()
    when (painterState) {
        is AsyncImagePainter.State.Success -> {
            Image(
                painter = painter,
                contentDescription = "ページ${position + 1}の画像",
                modifier = Modifier
                    .width(width)
                    .height(height)
                    .border(1.dp, Color(0xFFAAAAAA)),
                contentScale = ContentScale.Fit
            )
        }

        is AsyncImagePainter.State.Loading -> LoadingPlaceholder(height, width)
        is AsyncImagePainter.State.Empty -> {}
        is AsyncImagePainter.State.Error -> {}
    }

}

/**
 * Every PDF thumbnail takes its width from the shared thumbnailSize ratio, and the bitmap is
 * requested at that size converted to pixels.
 */
@Composable
private fun PdfContent(page: PdfPages.Page, height: Dp, thumbnailSize: Size) {
    val pageWidth = key(thumbnailSize) {
        (thumbnailSize.width.toFloat() / thumbnailSize.height.toFloat()) * height
    }
    val pageHeight = height
    val imageWidth = convertDpToPixel(pageWidth).toInt()

    val pageBitmap = page.bitmap(
        imageWidth,
        convertDpToPixel(pageHeight).toInt(),
        false,
    ).collectAsState(initial = null).value
    if (pageBitmap != null) {
        // ビットマップが取得できた場合、画像を表示
        Image(
            bitmap = pageBitmap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier
                .width(pageWidth)
                .height(pageHeight)
                .border(1.dp, Color(0xFFAAAAAA))
        )
    } else {
        LoadingPlaceholder(pageHeight, pageWidth)
    }
}

/**
 * The placeholder takes the same size as the finished thumbnail, so the row's layout and the
 * center hit test stay the same when the image replaces it.
 */
@Composable
private fun LoadingPlaceholder(pageHeight: Dp, pageWidth: Dp) {
    Box(
        modifier = Modifier
            .height(pageHeight)
            .width(pageWidth)
    ) {
        // ロード中のインジケーター
        LoadingIndicator(
            Modifier.align(Alignment.Center),
            color = Color.LightGray,
            size = LoadingIndicatorSize.FullScreen
        )
    }
}

/*
 * Renders an e-book reader screen. The public composable turns the download state into a loading
 * flag and an error toast, keeps the current page in local state, and hands three content slots to
 * BookReaderContainer. Page changes from sliding and from selection both go through one lambda,
 * which rebuilds the page state and then reports the page upward. The two private composables each
 * draw one page, either from an image list or from a PDF. They size the page box to the scroll
 * axis and show a gray loading indicator until the image or bitmap arrives.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.size.Scale
import coil3.size.Size
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

@Composable
fun BookReader(
    modifier: Modifier,
    pageData: BookPagesData,
    downloadState: DataLoadingState<Unit>,
    initialPage: Int,
    isLoaded: Boolean,
    thumbnailViewData: ThumbnailViewData?,
    downloadFileToLocal: () -> Unit,
    resetDownloadState: () -> Unit,
    onClickListIcon: () -> Unit,
    onChangePage: (Int) -> Unit,
    finish: () -> Unit,
    showControls: Boolean
) {

    // Keyed on downloadState, so the flag is rebuilt for each new state object. It is true only
    // for Progress and false for Error and every other state.
    val showLoading by remember(downloadState) {
        derivedStateOf {
            when (downloadState) {
                is DataLoadingState.Progress -> true
                else -> false
            }
        }
    }
    // With enabled set to false, this handler does not consume back presses, so they pass to
    // whichever handler is next in line.
    val onBackPressed = remember(finish) { { finish() } }
    BackHandler(enabled = false, onBack = onBackPressed)

    val context = LocalContext.current
    // Reruns only when downloadState changes. On Error it shows the message as a short toast and
    // then asks the caller to reset the state.
    LaunchedEffect(downloadState) {
        if (downloadState is DataLoadingState.Error) {
            Toast.makeText(context, downloadState.message, Toast.LENGTH_SHORT).show()
            resetDownloadState()
        }
    }

    // Remembered without keys, so initialPage is read only on first composition and later values
    // do not move the reader. Previous and next both start at initialPage, with caller INIT.
    var bookReaderPageState by remember {
        mutableStateOf(
            BookReaderPageState(
                currentPage = initialPage,
                prevPage = initialPage,
                nextPage = initialPage,
                caller = BookReaderCaller.INIT
            )
        )
    }

    // Example: page 4 gives current 4, prev 3, next 5, caller SLIDE. Nothing clamps the range, so
    // page 0 gives prev -1. Local state is set before onChangePage runs, so the reader updates
    // even if the caller ignores the callback.
    val _onPageChanged = remember(onChangePage) {
        { page: Int ->
            bookReaderPageState = BookReaderPageState(
                currentPage = page,
                prevPage = page - 1,
                nextPage = page + 1,
                caller = BookReaderCaller.SLIDE
            )
            onChangePage(page)
        }
    }

    // Routes the container's page selection through the same path as sliding. It is rebuilt only
    // when _onPageChanged changes, which happens only when onChangePage changes.
    val _onPageSelected = remember(_onPageChanged) {
        { page: Int ->
            _onPageChanged(page)
        }
    }

    val onClickClose = remember(finish) { { finish() } }

    // The document and book slots receive the same page state and change callback, so both stay in
    // step with the reader's current page.
    BookReaderContainer(
        modifier = modifier,
        bookPageData = pageData,
        bookReaderPageState = bookReaderPageState,
        showLoading = showLoading,

        isLoaded = isLoaded,
        onPageChanged = _onPageSelected,
        onClickListIcon = onClickListIcon,

        downloadFileToLocal = downloadFileToLocal,
        onClickClose,
        defaultContent = { BookContents(bookPageData = pageData) },
        documentContent = {
            DocumentBookContents(
                thumbnailViewData = thumbnailViewData,
                pageData = pageData,
                onPageChanged = _onPageChanged,
                bookReaderPageState = bookReaderPageState
            )
        },
        bookContent = {
            BooksBookContents(
                pageData,
                onPageChanged = _onPageChanged,
                bookReaderPageState
            )
        },
        showControls = showControls
    )
}

@Composable
private fun ImageContent(
    pageData: BookImageListPagesData,
    pageIndex: Int,
    width: Dp,
    height: Dp
) {
    // pageIndex must be a valid index into pageData.pageData, or the list lookup throws.
    val imagePageData = pageData.pageData[pageIndex]
    val imageUrl = imagePageData.imageUrl
    // Fit the page to the scroll axis while keeping its aspect ratio.
    val (imageWidth, imageHeight) = key(imagePageData) {
        // Horizontal keeps the given height and scales the width. For example, an 800x1200 image
        // at height 600dp becomes 400dp wide. A zero height or width in the data makes the float
        // ratio infinite or NaN.
        when (pageData.scrollDirection) {
            ScrollDirection.Horizontal -> {
                val aspectRatio =
                    imagePageData.width.toFloat() / imagePageData.height.toFloat()
                aspectRatio * height to height
            }
            // Vertical keeps the given width and scales the height. For example, an 800x1200 image
            // at width 360dp becomes 540dp tall.
            ScrollDirection.Vertical -> {
                val aspectRatio =
                    imagePageData.height.toFloat() / imagePageData.width.toFloat()
                width to aspectRatio * width
            }
        }
    }
    // Size.ORIGINAL loads the image at full resolution. The URL itself is the disk cache key, so
    // repeated pages with the same URL share one cache entry.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .size(Size.ORIGINAL)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .scale(Scale.FIT)
        .build()
    val painter = rememberAsyncImagePainter(imageRequest)
    // Loading reserves a box of the computed size so the layout keeps the page's dimensions. Empty
    // and Error draw nothing, so the page takes no space in those states.
    when (painter.state.collectAsState().value) {
        is AsyncImagePainter.State.Loading ->
            Box(
                modifier = Modifier
                    .height(imageHeight)
                    .width(imageWidth)
            )
            {
                LoadingIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = Color.Gray,
                    size = LoadingIndicatorSize.FullScreen
                )
            }
        is AsyncImagePainter.State.Success -> {
            // The description reads "image of page N" in Japanese, with N counted from 1.
            Image(
                painter = painter,
                contentDescription = "ページ${pageIndex + 1}の画像",
                modifier = Modifier
                    .width(imageWidth)
                    .height(imageHeight),
                contentScale = ContentScale.Fit
            )
        }
        is AsyncImagePainter.State.Empty -> {

        }
        is AsyncImagePainter.State.Error -> {

        }
    }

}

@Composable
private fun PdfContent(
    pdfData: BookPdfPagesData,
    pageIndex: Int,
    width: Dp,
    height: Dp
) {
    val pdfPages = pdfData.pageData
    // When getPage returns null, this composable emits nothing for the page.
    val page = pdfPages.getPage(pageIndex)?: return
    val pageSize = pdfData.getPageSize(pageIndex)
    // Vertical scales the height to the given width. For example, a 595x842 page at width 360dp
    // gets about 509dp. Horizontal keeps the given height and scales the width the same way.
    val imageHeight = key(pageIndex, pdfData) {
        when (pdfData.scrollDirection) {
            ScrollDirection.Vertical -> width * pageSize.height.toFloat() / pageSize.width.toFloat()
            ScrollDirection.Horizontal -> height
        }
    }
    val imageWidth = key(pageIndex, pdfData) {
        when (pdfData.scrollDirection) {
            ScrollDirection.Vertical -> width
            ScrollDirection.Horizontal -> height * pageSize.width.toFloat() / pageSize.height.toFloat()
        }
    }
    // The bitmap is requested at the pixel size of the full width and height passed in, not the
    // computed box. Collection starts at null, so the indicator shows until the first bitmap is
    // emitted.
    val bitmap = page.bitmap(
        convertDpToPixel(width).toInt(),
        convertDpToPixel(height).toInt()
    ).collectAsState(initial = null).value
    Box(
        modifier = Modifier
            .height(imageHeight)
            .width(imageWidth)
    ) {
        if (bitmap == null) {
            LoadingIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.Gray,
                size = LoadingIndicatorSize.FullScreen
            )
        } else {
            // The image has no size modifier, so it is drawn at the bitmap's intrinsic size,
            // centered in the box, with a 2dp black shadow.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .shadow(
                        elevation = 2.dp,
                        ambientColor = Color(0xFF000000),
                        spotColor = Color(0xFF000000)
                    )
            )
        }

    }
}

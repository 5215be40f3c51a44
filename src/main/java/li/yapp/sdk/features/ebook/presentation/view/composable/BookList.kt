/*
 * Renders the page grid of a loaded book for two kinds of book, image-list books and PDF books, by
 * handing a per-index page composable to BookGridListContainer. Each list entry point draws
 * nothing when the state's page data is not the matching type. Image pages are fetched through a
 * Coil painter and shown only once loading succeeds. PDF pages measure their own box and ask the
 * page for a bitmap at that pixel size.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.size.Scale
import coil3.size.Size
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

@Composable
internal fun ImageBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    onSelected: (Int) -> Unit,
    finish: () -> Unit,
) {
    val data = state.pageData
    // Smart-casts data so that data.pages can be read in the page lambda; a mismatched page data
    // type leaves this area empty.
    if (data !is BookImageListPagesData) return
    // The handler is registered with enabled set to false, so it does not consume back presses.
    BackHandler(
        false,
        remember(finish) { { finish() } },
    )
    BookGridListContainer(
        modifier = modifier,
        state = state,
        onSelected = remember(onSelected) { { onSelected(it) } },
        finish = finish,
    ) { index ->
        ImageBookPage(data.pages[index], index)
    }
}

@Composable
internal fun PdfBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    pdfPages: PdfPages,
    onSelected: (Int) -> Unit,
    finish: () -> Unit,
) {
    val data = state.pageData
    if (data !is BookPdfPagesData) return
    BackHandler(
        false,
        remember(finish) { { finish() } },
    )
    BookGridListContainer(
        modifier = modifier,
        state = state,
        onSelected = remember(onSelected) { { onSelected(it) } },
        finish = finish,
    ) { index ->
        val page = pdfPages.pages[index]
        PdfBookPage(page, page.aspectRatio)
    }
}

@Composable
private fun ImageBookPage(
    data: BookImageListPagesData.PageData,
    pageIndex: Int,
) {
    val imageUrl = data.imageUrl
    // Size.ORIGINAL asks for the image at full size, and the URL doubles as the memory cache key,
    // so a page seen before can come straight from memory.
    val imagePainter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .size(Size.ORIGINAL)
            .memoryCacheKey(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build(),
    )
    // The Empty and Error states draw nothing, leaving the cell blank.
    when (imagePainter.state.collectAsState().value) {
        is AsyncImagePainter.State.Success -> {
            Image(
                painter = imagePainter,
                contentDescription = "ページ${pageIndex + 1}の画像",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }

        is AsyncImagePainter.State.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    backgroundColor = Color.Transparent,
                    size = LoadingIndicatorSize.FullScreen,
                )
            }
        }

        is AsyncImagePainter.State.Empty -> Unit

        is AsyncImagePainter.State.Error -> Unit
    }
}

@Composable
private fun PdfBookPage(
    page: PdfPages.Page,
    aspectRatio: Float,
) {
    // Both start at 0, so the first bitmap request is made with 0 by 0 until onSizeChanged reports
    // the measured pixel size.
    val width = remember { mutableIntStateOf(0) }
    val height = remember { mutableIntStateOf(0) }
    // initial = null keeps the loading screen up until the flow emits a bitmap.
    val bitmap = page.bitmap(width.intValue, height.intValue)
        .collectAsState(initial = null)
        .value
    val image = bitmap?.asImageBitmap()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(aspectRatio)
            .onSizeChanged {
                // Writing the measured size into state triggers recomposition, which calls
                // page.bitmap again with the new width and height.
                width.intValue = it.width
                height.intValue = it.height
            },
    ) {
        if (image == null) {
            LoadingScreen(type = LoadingScreenType.FullScreen)
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                // ContentScale.Fit keeps the page's proportions inside the centred box.
                Image(
                    bitmap = image,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

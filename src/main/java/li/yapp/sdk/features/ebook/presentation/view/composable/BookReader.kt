/*
 * Draws the reader body for a loaded book: the pages, a slider or thumbnails, the list and
 * download buttons, and the recommendation dialog. The current page is held locally in pageState,
 * which is rebuilt whenever the parent passes a new selectedPosition. Page changes from the body,
 * slider or thumbnails all go through changePage, which reports real changes upward through
 * onInited. A LaunchedEffect asks for the popup once per book when the last page is reached; the
 * dialog itself is shown according to the caller's isPopupHidden. BookPage renders image books
 * through coil and PDF books from bitmaps sized to their box.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

/**
 * 本文のリーダー。ページをめくる (またはスクロールする) 本文、スライダーかサムネイル、ページ一覧へのボタン、
 * 最後のページで出すおすすめのポップアップ
 *
 * @param selectedPosition 表示するページ
 * @param onInited ページが変わったとき (めくった、スライダーやサムネイルで選んだ)
 * @param onPage ページ一覧を開く
 * @param isDownloadable 保存ボタンを出すか
 * @param onDownload 保存ボタンを押したとき
 * @param onPopup 最後のページに来て、ポップアップを出すとき
 * @param onPopupClicked ポップアップを閉じたとき
 */
@Composable
fun BookReader(
    modifier: Modifier,
    bookPagesData: BookPagesData,
    selectedPosition: Int,
    downloadState: DataLoadingState<Unit>,
    screenWidth: Int,
    isPenStrokeEnabled: Boolean,
    thumbnailViewData: ThumbnailViewData?,
    onPage: () -> Unit,
    isDownloadable: Boolean,
    onDownload: () -> Unit,
    resetDownloadState: () -> Unit,
    onPopup: () -> Unit,
    onInited: (Int) -> Unit,
    onPopupClicked: () -> Unit,
    isPopupHidden: Boolean,
) {
    // Read during composition so the download-error effect can show a Toast later.
    val context = LocalContext.current
    // 保存に失敗したら一度だけ知らせて、状態を戻す
    LaunchedEffect(downloadState) {
        // The effect reruns whenever downloadState changes. After the toast, the reset moves the
        // state to Loading, so that error is not shown again; a later error arrives as a new key.
        if (downloadState is DataLoadingState.Error) {
            Toast.makeText(context, downloadState.message, Toast.LENGTH_SHORT).show()
            resetDownloadState()
        }
    }

    // 選ばれたページが外から変わったときは、そのページを開いた位置として持ち直す。
    // 1 ページずつ出すので、表示中の本文ページの最小と最大のページ番号はどちらもそのページの番号
    var pageState by remember(bookPagesData, selectedPosition) {
        // Both keys rebuild the state. When the parent sends back a new selectedPosition, the
        // caller is reset to INIT and both page numbers become position + 1; position 4, for
        // example, gives pages 5..5.
        mutableStateOf(
            BookReaderPageState(
                firstPage = selectedPosition + 1,
                lastPage = selectedPosition + 1,
                selectedPosition = selectedPosition,
                lastCaller = BookReaderCaller.INIT,
            )
        )
    }
    // Selecting the page already shown does nothing, so repeated reports of the same position from
    // a child do not call onInited again.
    val changePage: (Int, BookReaderCaller) -> Unit = { position, caller ->
        if (position != pageState.selectedPosition) {
            pageState = BookReaderPageState(
                firstPage = position + 1,
                lastPage = position + 1,
                selectedPosition = position,
                lastCaller = caller,
            )
            // The parent receives a 0-based position; if it passes that value back as
            // selectedPosition, the remember key changes and pageState is rebuilt on the same
            // page.
            onInited(position)
        }
    }

    // おすすめのポップアップは最後のページに来たときに一度だけ出す
    val popup = bookPagesData.popup
    // The flag is reset only when bookPagesData changes, so leaving the last page and coming back
    // does not ask for the popup a second time.
    var isPopupRequested by remember(bookPagesData) { mutableStateOf(false) }
    LaunchedEffect(pageState.selectedPosition) {
        // The last page is pageCount - 1, so a 10-page book triggers at position 9; with 0 pages
        // the target is -1, which no position matches.
        if (popup != null && !isPopupRequested && pageState.selectedPosition == bookPagesData.pageCount - 1) {
            isPopupRequested = true
            onPopup()
        }
    }

    // The download controls follow isDownloadable, the slider is shown only for Thumbnails paging,
    // and the thumbnail slot stays empty until thumbnailViewData exists.
    BookReaderContainer(
        modifier = modifier,
        pagesData = bookPagesData,
        selectedPageState = pageState,
        isControlsVisible = isDownloadable,
        isSliderVisible = bookPagesData.pagingType == PagingType.Thumbnails,
        onUpdateSelectedPosition = { changePage(it, BookReaderCaller.MAIN_CONTENT) },
        onClickListIcon = onPage,
        onClickDownloadIcon = onDownload,
        onClose = {},
        imageContent = { position -> BookPage(bookPagesData, position) },
        thumbNailContent = {
            thumbnailViewData?.let { thumbnailData ->
                BookThumbNail(
                    selectedPageState = pageState,
                    pageData = bookPagesData,
                    thumbnailData = thumbnailData,
                    changePage = { changePage(it, BookReaderCaller.SLIDE) },
                )
            }
        },
        sliderContent = {
            BookSlider(
                modifier = Modifier.fillMaxWidth(),
                readerPageState = pageState,
                pageCount = bookPagesData.pageCount,
                onChangePosition = { changePage(it, BookReaderCaller.SLIDER) },
            )
        },
        isBookmarked = false,
    )

    // The local flag does not gate the dialog: it is shown whenever the book has a popup and the
    // caller has not hidden it. Both dismissing and pressing the button call onPopupClicked.
    if (popup != null && !isPopupHidden) {
        BookRecommendDialog(
            imageUrl = popup.imageUrl,
            title = popup.title,
            text = popup.body,
            buttonText = popup.buttonLabel,
            buttonBackgroundColor = parseColor(popup.buttonColor, Color.White),
            buttonTextColor = parseColor(popup.buttonLabelColor, Color.Black),
            onDismissRequest = onPopupClicked,
            onButtonClick = onPopupClicked,
        )
    }
}

/**
 * parseColor throws on a format it does not know, and runCatching turns that into the default. For
 * example, "#FF0000" gives red, while "#12" gives the default.
 */
private fun parseColor(value: String, default: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(value)) }.getOrDefault(default)

/**
 * 1 ページ分。画像の本は画像を (読み込めたら、その画像に「ページNの画像」の説明を付けて)、PDF の本はページを
 * 描いたビットマップを、枠に収めて出す
 */
@Composable
private fun BookPage(pagesData: BookPagesData, position: Int) {
    // Positions are 0-based and the label is 1-based, so position 0 is labelled "ページ1の画像".
    val description = "ページ${position + 1}の画像"
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        when (pagesData) {
            is BookImageListPagesData -> {
                // 画像は coil3 で元の大きさのまま読み、URL をディスクキャッシュのキーにする (一覧とサムネイルと同じ画像)
                val imageUrl = pagesData.pages[position].imageUrl
                val painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .size(Size.ORIGINAL)
                        .diskCacheKey(imageUrl)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .scale(Scale.FIT)
                        .build()
                )
                // The painter's state flow drives the box: Loading shows a spinner and Success
                // shows the image. Empty and Error draw nothing, so a page that fails stays blank.
                when (painter.state.collectAsState().value) {
                    is AsyncImagePainter.State.Loading -> LoadingIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Gray,
                        size = LoadingIndicatorSize.FullScreen,
                    )
                    is AsyncImagePainter.State.Success -> Image(
                        painter = painter,
                        contentDescription = description,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                    is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Error -> {}
                }
            }
            is BookPdfPagesData -> BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                // If the PDF page cannot be obtained, the box is left empty.
                val page = pagesData.getPage(position) ?: return@BoxWithConstraints
                // The bitmap is requested at the box's measured size passed through
                // convertDpToPixel. The flow starts with no value, so initial = null keeps the
                // spinner up until the first bitmap arrives.
                val bitmap by page.bitmap(
                    convertDpToPixel(maxWidth).toInt(),
                    convertDpToPixel(maxHeight).toInt(),
                ).collectAsState(initial = null)
                // A delegated property cannot be smart-cast, so it is copied to a local before the
                // null check.
                val current = bitmap
                if (current == null) {
                    LoadingIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Gray,
                        size = LoadingIndicatorSize.FullScreen,
                    )
                } else {
                    // No content scale is given, so the bitmap is drawn at its own size and
                    // centred in the box.
                    Image(
                        bitmap = current.asImageBitmap(),
                        contentDescription = description,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}

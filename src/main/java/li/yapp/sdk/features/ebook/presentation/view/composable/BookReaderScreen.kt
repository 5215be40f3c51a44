/*
 * Renders an e-book reader from a view model's state flow: a progress bar while loading, the
 * reader with an optional page grid once loaded, and an error screen with retry and close.
 * BookReaderScreen collects the state and cache errors, and passes every state change to the view
 * model together with the finish callback. It also sends the screen width and pen-stroke mode back
 * to the view model whenever they change. BookReaderContentLoaded keeps popup and grid visibility
 * in saveable state, and every page selection goes through one handler that informs the view model
 * and hides both.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.content.res.Configuration
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenCloseButton
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * Top-level screen that picks what to draw from the view model state and owns the snackbar used
 * for cache errors.
 */
@Composable
internal fun BookReaderScreen(
    readerViewModel: BookReaderViewModel,
    finish: () -> Unit,
    onPopup: (PopupState) -> Unit,
    onPopupClicked: (PopupState) -> Unit
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        val state by readerViewModel.state.collectAsState()
        val screenOrientation = LocalConfiguration.current.orientation
        // Evaluated once with the orientation seen on first composition
        val isPenStrokeEnabled by remember {
            derivedStateOf { screenOrientation == Configuration.ORIENTATION_PORTRAIT }
        }
        // Width of the screen in pixels, read from the current configuration so it changes after
        // rotation or resizing.
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp.convertDpToPixel().toInt()
        val snackbarHostState = remember { SnackbarHostState() }

        val context = LocalContext.current
        val showCacheError by readerViewModel.showCacheError.collectAsState()
        val errorType: ErrorType? = showCacheError

        // Keyed on the error value, so the effect restarts only when the error changes;
        // showSnackbar suspends until the snackbar is dismissed, and clearing afterwards resets
        // the key to null so that a later equal error restarts the effect again.
        LaunchedEffect(errorType) {
            val error = showCacheError
            if (error != null) {
                snackbarHostState.showSnackbar(context.getString(error.messageResId))
                readerViewModel.clearCacheError()
            }
        }
        // Every new state value is handed to the view model with finish, so the view model can
        // decide to close the screen.
        LaunchedEffect(state) {
            readerViewModel.onStateChanged(state, finish)
        }
        // Re-runs the layout update whenever the pixel width or pen-stroke mode changes, including
        // on the first composition.
        LaunchedEffect(isPenStrokeEnabled, screenWidth) {
            readerViewModel.updateLayout(screenWidth, isPenStrokeEnabled)
        }

        // state is a delegated local, which Kotlin cannot smart cast, hence the explicit casts in
        // each branch; any other state draws nothing.
        when (state) {
            is BookReaderViewModel.State.Loading -> {
                showLoadingScreen(state as BookReaderViewModel.State.Loading)
            }
            is BookReaderViewModel.State.Loaded -> {
                BookReaderContentLoaded(
                    state as BookReaderViewModel.State.Loaded,
                    readerViewModel,
                    snackbarHostState,
                    isPenStrokeEnabled,
                    onPopup,
                    onPopupClicked
                )
            }
            is BookReaderViewModel.State.Error -> {
                showErrorScreen(
                    state as BookReaderViewModel.State.Error,
                    readerViewModel::loadData,
                    finish)
            }
            else ->{

            }
        }
    }
}

@Composable
private fun showLoadingScreen(loading: BookReaderViewModel.State.Loading) {
    val settings = LocalApplicationDesignSettings.current
    // Progress arrives as a percentage and is turned into a fraction, so 55 becomes 0.55, animated
    // between updates.
    val progress by animateFloatAsState(
        targetValue = loading.progress.toFloat() / 100,
        label = "progress"
    )
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = 0.4f))) {
        // The row fills the width, and the bar takes the progress fraction of it.
        Row(modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()) {
            // The bar never drops below a tenth of the width: a progress of 3 gives 0.03, which
            // maxOf raises to 0.1.
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth(maxOf(progress, 0.1f))
                    .background(Color(settings.navigationBar.iconColor))
            )
        }
    }
}

@Composable
fun BookReaderContentLoaded(
    loaded: BookReaderViewModel.State.Loaded,
    model: BookReaderViewModel,
    snackbarHostState: SnackbarHostState,
    isPenStrokeEnabled: Boolean,
    onPopup: (PopupState) -> Unit,
    onPopupClicked: (PopupState) -> Unit
) {
    // rememberSaveable keeps popup and grid visibility across configuration changes such as
    // rotation.
    var popupState by rememberSaveable { mutableStateOf(PopupState.HIDDEN) }
    var showGrid by rememberSaveable { mutableStateOf(false) }

    // Shared page selection handler: it moves the view model to the page, closes the grid and
    // hides the popup, so the reader's init callback and both grid lists end in the same state.
    val onSelectPage: (Int) -> Unit = { page ->
        model.onPage(page)
        showGrid = false
        popupState = PopupState.HIDDEN
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f)),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // onPopup writes SHOWING before calling the outer callback, so that callback receives
            // SHOWING; onPopupClicked passes HIDDEN the same way, and onPage only opens the grid.
            showBookReader(
                loaded = loaded,
                model = model,
                popupState = popupState,
                isPenStrokeEnabled = isPenStrokeEnabled,
                screenWidth = LocalConfiguration.current.screenWidthDp.dp.convertDpToPixel().toInt(),
                onInited = onSelectPage,
                onPopup = {
                    popupState = PopupState.SHOWING
                    onPopup(popupState)
                },
                onPage = { showGrid = true },
                onPopupClicked = {
                    popupState = PopupState.HIDDEN
                    onPopupClicked(popupState)
                }
            )
            // Drawn after the reader in the same Box, so the grid is layered on top of it.
            if (showGrid) {
                showBookList(
                    loaded = loaded,
                    model = model,
                    onPage = onSelectPage
                )
            }
        }
    }
}

@Composable
private fun showErrorScreen(
    errorState: BookReaderViewModel.State.Error,
    onErrorRetry: () -> Unit,
    finish: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The action offered is derived from the error type, with retry wired to reloading the
        // data and back wired to finish.
        ErrorScreen(
            modifier = Modifier.fillMaxSize(),
            errorType = errorState.error,
            type = ErrorActionType.fromErrorType(
                errorType = errorState.error,
                retry = onErrorRetry,
                back = finish
            )
        )
        // Placed after the error screen so the close button sits above it; it finishes the screen
        // whatever the error is.
        ErrorScreenCloseButton(onClick = { finish() })
    }
}

@Composable
private fun showBookReader(
    modifier: Modifier = Modifier,
    loaded: BookReaderViewModel.State.Loaded,
    model: BookReaderViewModel,
    popupState: PopupState,
    isPenStrokeEnabled: Boolean,
    screenWidth: Int,
    onInited: (Int) -> Unit,
    onPopup: () -> Unit,
    onPage: () -> Unit,
    onPopupClicked: () -> Unit
) {
    // Download progress and thumbnails are read from separate view model flows, not from the
    // Loaded state.
    val downloadState by model.downloadState.collectAsState()
    val thumbnailViewData by model.thumbnailViewData.collectAsState()
    // isPopupHidden is true for every popup state except SHOWING.
    BookReader(
        modifier = modifier.fillMaxSize(),
        bookPagesData = loaded.pageData,
        selectedPosition = loaded.selectedPosition,
        downloadState = downloadState,
        screenWidth = screenWidth,
        isPenStrokeEnabled = isPenStrokeEnabled,
        thumbnailViewData = thumbnailViewData,
        onPage = onPage,
        isDownloadable = model.isDownloadable,
        onDownload = model::download,
        resetDownloadState = model::resetDownloadState,
        onPopup = onPopup,
        onInited = { onInited(it) },
        onPopupClicked = onPopupClicked,
        isPopupHidden = popupState != PopupState.SHOWING
    )
}

@Composable
private fun showBookList(
    modifier: Modifier = Modifier,
    loaded: BookReaderViewModel.State.Loaded,
    model: BookReaderViewModel,
    onPage: (Int) -> Unit
) {
    // The grid variant follows the type of the loaded page data, image list or PDF.
    when (loaded.pageData) {
        is BookImageListPagesData -> {
            ImageBookList(
                modifier = modifier.fillMaxSize(),
                state = loaded,
                onSelected = onPage,
                finish = { onPage(loaded.selectedPosition) }
            )
        }
        is BookPdfPagesData -> {
            // The PDF grid appears only when the view model has its page list; when that list is
            // null, nothing is drawn here even though showGrid remains true. Closing either grid
            // reselects the current position, which hides the grid through onSelectPage.
            model.listPdfPages?.let { pages ->
                PdfBookList(
                    modifier = modifier.fillMaxSize(),
                    state = loaded,
                    pdfPages = pages,
                    onSelected = onPage,
                    finish = { onPage(loaded.selectedPosition) }
                )
            }
        }
    }
}

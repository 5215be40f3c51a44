/*
 * Builds the Compose barcode scanner screen: a camera preview, a capture frame drawn over it, an
 * instruction text, optional torch and history buttons, and a close button. BarcodeReaderScreen
 * collects the view model's state and torch flag and forwards them, with method references as
 * callbacks, to BarcodeReaderScreenStateless, which holds the screen's Camera and PreviewView
 * references. The PreviewView comes out of the AndroidView factory callback. Once it exists, and
 * again whenever the state changes, a DisposableEffect calls bindBarcodeReader and keeps the
 * returned Camera. Closing the screen and disposing the effect both clear that Camera reference.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import androidx.camera.view.PreviewView
import androidx.camera.core.Camera
import android.util.Size
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.extension.zabuton
import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

@Composable
internal fun BarcodeReaderScreen(
    requestCode: Int,
    showLightButton: Boolean,
    onClickBarcodeHistory: () -> Unit,
    onFinish: (String?) -> Unit,
    viewModel: YLBarcodeReaderViewModel,
) {
    // collectAsState makes the screen recompose on every emission of either flow, so
    // lightButtonInfo is recomputed from the current torch flag each time.
    val state by viewModel.state.collectAsState()
    val isOnLightButton by viewModel.isOnLightButton.collectAsState()
    val lightButtonInfo = viewModel.getLightButtonInfo(isOnLightButton)

    // The stateless variant receives plain values and function references instead of the view
    // model, so previews can call it with constants and empty lambdas.
    BarcodeReaderScreenStateless(
        requestCode = requestCode,
        showLightButton = showLightButton,
        onClickBarcodeHistory = onClickBarcodeHistory,
        onFinish = onFinish,
        state = state,
        isOnLightButton = isOnLightButton,
        lightButtonInfo = lightButtonInfo,
        onCameraPreviewCreated = viewModel::onToggleLight,
        onLightButtonClick = viewModel::onClickBarcodeHistory,
        onBarcodeHistoryClick = viewModel::onFinishScan
    )

}

@Composable
internal fun BarcodeReaderScreenStateless(
    requestCode: Int,
    showLightButton: Boolean,
    onClickBarcodeHistory: () -> Unit,
    onFinish: (String?) -> Unit,
    state: YLBarcodeReaderViewModel.State,
    isOnLightButton: Boolean,
    lightButtonInfo: LightButtonInfo,
    onCameraPreviewCreated: (Camera) -> Unit,
    onLightButtonClick: (Int, String) -> Unit,
    onBarcodeHistoryClick: (Boolean) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds whatever bindBarcodeReader last returned; it stays null until the effect below has
    // bound a preview view, so torch taps before that do nothing.
    var camera by remember { mutableStateOf<Camera?>(null) }
    // Starts null and is set from the AndroidView factory; because it is a key of the
    // DisposableEffect, setting it is what triggers the first camera binding.
    var previewView by remember { mutableStateOf<PreviewView?>(null) }
    val isLoading by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val density = LocalDensity.current
    // Screen size in physical pixels, e.g. 1080 by 2340 on such a display, shared by the preview
    // creation and the frame geometry.
    val displayMetrics = context.resources.displayMetrics
    val windowSize = Size(displayMetrics.widthPixels, displayMetrics.heightPixels)

    // Releases the camera before handing the result back to the caller
    val onFinishReader: (String?) -> Unit = { result ->
        camera = null
        onFinish(result)
    }

    // Built anew on each recomposition; the same instance goes to both the drawn frame and
    // bindBarcodeReader, so the two work from one geometry.
    val frameLayout = CaptureFrameLayout(80, 40.dp, 40.dp, windowSize)

    Box(modifier = Modifier.fillMaxSize()) {
        // While animating, Crossfade composes content for both the old and the new state, each
        // with its own currentState value.
        Crossfade(targetState = state, label = "") { currentState ->
            Box(modifier = Modifier.fillMaxSize()) {
                // Stores the created PreviewView in screen state so the effect below can bind the
                // camera to it.
                CaptureFrameView(
                    modifier = Modifier.fillMaxSize(),
                    windowSize = windowSize,
                    onCameraPreviewCreated = { view -> previewView = view }
                )
                CaptureFrame(
                    modifier = Modifier.fillMaxSize(),
                    frameLayout = frameLayout
                )
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                Column(modifier = Modifier.fillMaxSize()) {
                    // Each tap passes the inverse of the current torch flag to enableTorch, so on
                    // and off alternate as the flag updates.
                    BarcodeReaderContent(
                        onLightButtonClick = {
                            camera?.let { enableTorch(it, !isOnLightButton) }
                        },
                        lightButtonInfo = lightButtonInfo,
                        showLightButton = showLightButton,
                        showBarcodeHistoryButton = currentState == YLBarcodeReaderViewModel.State.BarcodeReaderReady,
                        onBarcodeHistoryClick = onClickBarcodeHistory
                    )
                }
            }
        }

        // Placed outside the Crossfade so it does not fade on state changes; the system bar insets
        // keep it below the status bar.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.systemBars),
            onClick = { onFinishReader(null) }
        )
    }

    // Rebinds whenever the state or the preview view changes; onDispose runs before each rebind
    // and when the screen leaves composition.
    DisposableEffect(state, previewView) {
        val view = previewView
        if (view != null) {
            // onFinishReader is passed instead of onFinish, so a result delivered through the
            // binding also clears the camera reference.
            camera = bindBarcodeReader(
                state,
                density,
                context,
                view,
                frameLayout,
                onCameraPreviewCreated,
                requestCode,
                windowSize,
                lifecycleOwner,
                onLightButtonClick,
                onFinishReader,
                onBarcodeHistoryClick,
                isLoading
            )
        }
        onDispose {
            camera = null
        }
    }
}

/**
 * Emits a Text and a Column into the caller's Column: the text sits at the top and the full-size
 * Column takes the remaining height, with Arrangement.Bottom pushing the buttons to the bottom
 * edge.
 */
@Composable
internal fun BarcodeReaderContent(
    onLightButtonClick: () -> Unit,
    lightButtonInfo: LightButtonInfo,
    showLightButton: Boolean,
    showBarcodeHistoryButton: Boolean,
    onBarcodeHistoryClick: () -> Unit,
) {
    Text(
        text = stringResource(R.string.barcode_reader_explanation),
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 30.dp, top = 40.dp, end = 30.dp),
        color = Color.White
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showLightButton) {
            LightButton(
                lightButtonInfo = lightButtonInfo,
                onClick = onLightButtonClick
            )
            // The 32.dp gap is emitted only together with the light button, so the history button
            // sits at the bottom when no torch button is shown.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(32.dp)
            )
        }

        if (showBarcodeHistoryButton) {
            BarcodeHistoryButton(
                modifier = Modifier.padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 20.dp
                ),
                onClick = onBarcodeHistoryClick
            )
        }
    }
}

@Composable
private fun BarcodeHistoryButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its padding insets the full-width, 48.dp-high button;
    // in BarcodeReaderContent that is 24.dp on each side and 20.dp above the bottom.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(48.dp)
            .clickable(enabled = true, onClick = onClick)
            .background(
                colorResource(id = R.color.barcode_reader_footer_background),
                RoundedCornerShape(2.dp)
            )
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_history),
                contentDescription = "history",
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp),
                tint = Color.White
            )
            Text(
                text = stringResource(id = R.string.barcode_reader_footer_text),
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.barcode_reader_footer_text_color),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * カメラからのプレビューを表示するComposable
 */
@Composable
private fun CaptureFrameView(
    modifier: Modifier,
    windowSize: Size,
    onCameraPreviewCreated: (PreviewView) -> Unit,
) {
    // The factory runs once per AndroidView instance and hands onCameraPreviewCreated to
    // createCameraPreview together with the pixel window size.
    AndroidView(
        factory = { context ->
            createCameraPreview(
                context = context,
                windowSize = windowSize,
                onCameraPreviewCreated = onCameraPreviewCreated
            )
        },
        modifier = modifier
    )
}

/**
 * バーコードカメラの中央にあるレイアウト　キャプチャ範囲を囲っているもの
 */
@Composable
private fun CaptureFrame(
    modifier: Modifier,
    frameLayout: CaptureFrameLayout
) {
    // Density and system bar insets are read here during composition, because the Canvas draw
    // lambda runs in a DrawScope that cannot read composition locals.
    val density = LocalDensity.current
    val systemBars = WindowInsets.systemBars

    Canvas(modifier = modifier) {
        drawCaptureFrame(density, frameLayout, systemBars)
    }
}

@Composable
private fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {

    Box(
        modifier = modifier
            .zabuton(0f)
            .clickable {
                onClick()
            }
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "close",
            modifier = Modifier.align(Alignment.Center),
            tint = Color.White
        )

    }
}

@Composable
private fun LightButton(
    lightButtonInfo: LightButtonInfo,
    onClick: () -> Unit,
) {
    // The background colour, its alpha and the icon tint all come from lightButtonInfo, which
    // BarcodeReaderScreen derives from the torch flag, so the button repaints when the flag
    // changes.
    Box(
        modifier = Modifier
            .zabuton(
                lightButtonInfo.buttonIconBackColorAlpha,
                56.dp,
                Color(lightButtonInfo.buttonIconBackColor)
            )
            .clickable {
                onClick()
            }
    ) {

        Icon(
            painter = painterResource(id = R.drawable.ic_light),
            contentDescription = "light",
            modifier = Modifier.align(Alignment.Center),
            tint = Color(lightButtonInfo.buttonIconColor)
        )

    }
}

@Preview
@Composable
fun PreviewBarcodeReaderScreen() {
    val context = LocalContext.current
    // Arguments are positional, in parameter order, with each one labelled by a trailing comment.
    BarcodeReaderScreenStateless(
        256, // requestCode
        true, // showLightButton
        {}, // onClickBarcodeHistory
        {}, // onFinish
        YLBarcodeReaderViewModel.State.BarcodeReaderReady, // state
        true, // isOnLightButton
        LightButtonInfo(
            context.getColor(R.color.barcode_reader_light_off_icon_color),
            context.getColor(R.color.barcode_reader_light_off_icon_back_color),
            1F
        ), // lightButtonInfo
        {}, // onCameraPreviewCreated
        { _, _ -> }, // onLightButtonClick
        {}, // onBarcodeHistoryClick
    )
}

@Preview
@Composable
fun PreviewBarcodeHistoryButton() {
    BarcodeHistoryButton(Modifier) {

    }
}

@Preview
@Composable
fun PreviewCaptureFrame() {
    // A fixed 1080 by 2060 pixel size makes the preview independent of the display metrics of the
    // rendering device.
    CaptureFrame(
        modifier = Modifier.fillMaxSize(),
        frameLayout = CaptureFrameLayout(80, 40.dp, 40.dp, Size(1080, 2060))
    )
}

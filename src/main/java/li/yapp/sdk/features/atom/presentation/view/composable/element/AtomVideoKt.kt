/*
 * Shows an ExoPlayer video over a placeholder image, driven by three flags that a player listener
 * keeps up to date. AtomVideo owns the flags, registers PlayerListener on the player and passes
 * the flags to AtomVideoContent, which stacks the video, the placeholder, a loading label and an
 * error overlay. The PlayerView composable hosts the media3 view inside Compose, forwards resume
 * and pause from the lifecycle, and clears the view's player when it leaves composition. Each
 * registration is undone by a DisposableEffectResult class whose dispose reverses it.
 */
@file:JvmName("AtomVideoKt")

package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance

@Composable
fun AtomVideo(
    modifier: Modifier,
    player: ExoPlayer,
    placeHolderAppearance: ImageAppearance,
    placeHolderUri: Uri
) {
    // These flags survive recomposition and are written only by the listener below. Reading .value
    // here makes this composable recompose when they change.
    val isVideoReady = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val hasError = remember { mutableStateOf(false) }
    AtomVideoContent(modifier = modifier,
        appearance = placeHolderAppearance,
        uri = placeHolderUri,
        isVideoReady = isVideoReady.value,
        isLoading = isLoading.value,
        hasError = hasError.value,
        content = {
            PlayerView(
                modifier = Modifier.fillMaxSize(),
                player = player
            )
        },
        onRetry = { player.prepare() })

    // Keyed on the player, so a new player gets a fresh listener, and the old one is removed
    // through PlayerListenerDisposable's dispose.
    DisposableEffect(player) {
        val listener = PlayerListener(
            isVideoReady,
            isLoading,
            hasError
        )
        with(player) {
            addListener(listener)
        }
        PlayerListenerDisposable(player, listener)
    }
}

@Composable
fun PlayerView(
    modifier: Modifier,
    player: ExoPlayer
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view is built on first composition and reused after that. Controls are hidden, and the
    // video is scaled to fit inside the bounds while keeping its aspect ratio.
    val playerView = remember {
        PlayerView(context).apply {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            this.useController = false
            this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            this.player = player
        }
    }
    // When the view leaves composition, its player reference is cleared.
    DisposableEffect(playerView) {
        PlayerViewDisposable(playerView)
    }
    // Only resume and pause are forwarded to the view. The observer is removed when the lifecycle
    // owner changes or the composable leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> playerView.onResume()
                Lifecycle.Event.ON_PAUSE -> playerView.onPause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(
            lifecycleOwner,
            observer
        )
    }


    AndroidView(
        factory = { playerView },
        modifier = modifier
    )
}

@Composable
fun BoxScope.VideoLabel() {
    // Black cover over the parent's full size, with a fixed white label centered in it.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "動画",
            color = Color.White,
            fontSize = 30.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun AtomVideoContent(
    modifier: Modifier,
    appearance: ImageAppearance,
    uri: Uri,
    isVideoReady: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
    content: @Composable BoxScope.() -> Unit,
    onRetry: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ){
        // The player stays composed but is hidden until its first frame is rendered
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(if (isVideoReady) 1f else 0f)
        ) {
            content()
        }
        // The placeholder fades out once the first frame renders and fades back in when playback
        // ends. hasError is passed through to it.
        AnimatedVisibility(
            visible = !isVideoReady,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AtomVideoPlaceHolder(Modifier.matchParentSize(), appearance, uri, hasError)
        }
        // The label's fade-in starts 500 ms after isLoading turns true, so loads that finish
        // sooner barely show it.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(tween(delayMillis = 500)),
            exit = fadeOut()
        ) {
            VideoLabel()
        }
        // The error overlay stays hidden while loading, so once a retry starts loading, the label
        // takes its place for as long as loading lasts.
        AnimatedVisibility(
            visible = hasError && !isLoading,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            VideoErrorOverlay(onRetry = onRetry)
        }
    }
}

/*
 * Each LoadingScreenType carries its LoadingIndicatorSize, and LoadingScreen centers an indicator
 * of that size in a box that fills the available space.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 読み込み中画面の種類
 *
 * 画面の種類ごとにインジケーターの大きさが変わる。
 */
enum class LoadingScreenType(val indicatorSize: LoadingIndicatorSize) {
    FullScreen(LoadingIndicatorSize.FullScreen),
    ScreenWithNavigationBar(LoadingIndicatorSize.ScreenWithNavigationBar),
}

/**
 * 画面全体を覆い、中央に読み込み中インジケーターを表示する
 */
@Composable
fun LoadingScreen(type: LoadingScreenType) {
    // This box has no background of its own, so only the indicator's rounded backdrop is painted.
    Box(modifier = Modifier.fillMaxSize()) {
        LoadingIndicator(
            modifier = Modifier.align(Alignment.Center),
            size = type.indicatorSize,
        )
    }
}

/*
 * Builds the main screen's Compose content from the view model's UI state. The app background is
 * drawn first, and the current state then picks one of three screens. Content shows a Scaffold
 * with top and bottom bars around the main content. Error shows a full-size error screen whose
 * action is built from the error type. Loading shows a full-screen loading indicator.
 */
package li.yapp.sdk.core.presentation.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.presentation.view.composable.ApplicationBackground
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel

@Composable
internal fun YLMainActivity.MainContentComposable() {
    // Drawn before the state branch so every screen lies over it; the Scaffold's transparent
    // background lets it show through.
    ApplicationBackground()
    when (val state = viewModel.uiState.collectAsState().value) {
        is YLMainViewModel.UiState.Content -> Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { MainActivityTopBarComposable() },
            bottomBar = { MainActivityBottomBarComposable() },
            backgroundColor = Color.Transparent,
        ) { innerPadding ->
            // The Scaffold's inner padding for the bars is applied to the content here, so it
            // sits between the top and bottom bars.
            MainActivityContentComposable(modifier = Modifier.padding(innerPadding))
        }

        is YLMainViewModel.UiState.Error -> ErrorScreen(
            modifier = Modifier.fillMaxSize(),
            errorType = state.type,
            type = ErrorActionType.fromErrorType(
                state.type,
                { MainActivityCallback(this, 2).invoke() },
            ),
        )

        YLMainViewModel.UiState.Loading -> LoadingScreen(LoadingScreenType.FullScreen)
    }
}

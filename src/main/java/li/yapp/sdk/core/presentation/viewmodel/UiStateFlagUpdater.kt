package li.yapp.sdk.core.presentation.viewmodel

import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel.UiState

// Carries the latest flag into the current UI state; error and loading states pass through unchanged.
internal val uiStateFlagUpdater: suspend (UiState, Boolean) -> UiState =
    { uiState, booleanFlag ->
        when (uiState) {
            is UiState.Error, UiState.Loading -> uiState
            is UiState.Content.Main -> uiState.copy(isRefreshing = booleanFlag)
            is UiState.Content.MusicPlayer -> uiState.copy(isConnectedToMusicService = booleanFlag)
        }
    }

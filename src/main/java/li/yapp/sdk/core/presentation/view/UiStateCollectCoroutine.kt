/*
 * Feeds the view model's UI states into a UiStateCollector and suspends until the collecting
 * coroutine is cancelled.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun YLMainActivity.UiStateCollectCoroutine(
    tabBarHeight: Int,
    musicPlayerBarHeight: Int,
) {
    viewModel.uiState.collect(
        UiStateCollector(
            activity = this,
            tabBarHeight = tabBarHeight,
            musicPlayerBarHeight = musicPlayerBarHeight,
        )
    )
}

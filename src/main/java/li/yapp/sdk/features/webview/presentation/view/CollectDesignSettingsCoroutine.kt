/*
 * Applies every design settings value the view model emits to the fragment.
 */
package li.yapp.sdk.features.webview.presentation.view

internal suspend fun YLCustomDetailFragment.collectDesignSettings() {
    viewModel.designSettings.collect { settings ->
        applyDesignSettings(settings)
    }
}

/*
 * Collects cached-load error types and shows each as a reload-error snackbar on the fragment.
 */
package app.scrollmenu.ui

import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal suspend fun collectCacheError(fragment: YLScrollMenuFragment) {
    fragment.viewModel.showCacheError.collect(ScrollMenuEventEmitter(fragment, 0))
}

/*
 * Sends screen tracking for every selected page index the view model emits.
 */
package app.scrollmenu.ui

import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal suspend fun collectSelectedIndex(fragment: YLScrollMenuFragment) {
    fragment.viewModel.selectedItemIndex.collect(ScrollMenuEventEmitter(fragment, 1))
}

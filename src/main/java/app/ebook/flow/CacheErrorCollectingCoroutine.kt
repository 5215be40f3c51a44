/*
 * Feeds each showCacheError value to a FragmentUpdateCollector bound to this fragment, passing 6.
 */
package app.ebook.flow

import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

private suspend fun YLBookFragment.collectCacheError() {
    viewModel.showCacheError.collect(FragmentUpdateCollector(this, 6))
}

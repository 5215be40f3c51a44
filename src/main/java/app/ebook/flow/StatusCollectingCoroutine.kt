/*
 * Suspends while collecting the view model's status flow into a BookStatusCollector for this
 * fragment.
 */
package app.ebook.flow

import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

internal suspend fun YLBookFragment.collectStatus() {
    viewModel.status.collect(BookStatusCollector(this))
}

package app.ebook.flow

import app.composable.screens.FragmentUpdateCollector

import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity

/**
 * Suspends indefinitely while collecting; must run inside a lifecycle-scoped block to be
 * cancelled.
 */
suspend fun YLPdfJsReaderActivity.PdfJsCacheErrorCollector() {
    // Shared collector class; 7 selects the cache error handler of this activity.
    viewModel.showCacheError.collect(FragmentUpdateCollector(this, 7))
}

/*
 * Hands each view model state emission to a StateCollector for this activity.
 */
package app.ebook.flow

import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity

suspend fun YLPdfJsReaderActivity.PdfJsStateCollector() {
    viewModel.state.collect(StateCollector(this))
}

/*
 * Collects view model state only while the activity is at least STARTED, and restarts collection
 * after each stop.
 */
package app.ebook.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity

suspend fun YLPdfJsReaderActivity.PdfJsStateLauncher() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        PdfJsStateCollector()
    }
}

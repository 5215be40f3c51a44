/*
 * Runs PdfJsCacheErrorCollector while the activity is at least STARTED, cancelling on stop and
 * relaunching on restart.
 */
package app.ebook.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity

suspend fun YLPdfJsReaderActivity.PdfJsCacheErrorLauncher() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        PdfJsCacheErrorCollector()
    }
}

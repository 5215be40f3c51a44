/*
 * Runs the carousel auto-scroll only while the lifecycle is resumed. It is cancelled on pause and
 * restarted from the beginning on each resume.
 */
package telretor.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell

private suspend inline fun Lifecycle.repeatAutoScroll(
    cell: YLBioCarouselCell,
    recyclerView: HorizontalRecyclerView,
) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        autoScroll(cell, recyclerView)
    }
}

/*
 * While the fragment is at least started, collects activity insets into a footer margin collector,
 * and restarts collecting each time the fragment starts again.
 */
package app.weldetor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.FooterMarginCollector
import li.yapp.sdk.R
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment

suspend fun launchFooterMargin(fragment: YLWeldetorFragment) {
    // This is read once before the lifecycle loop, so every restart reuses the same pixel value.
    val bottomMarginPx =
        fragment.resources.getDimensionPixelOffset(R.dimen.weldetor_footer_bottom_margin)
    fragment.repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = {
            fragment.activityInsetsController.activityInsets.collect(
                FooterMarginCollector(bottomMarginPx, 1, fragment)
            )
        },
    )
}

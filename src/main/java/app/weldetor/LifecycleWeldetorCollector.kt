/*
 * Collects activity insets into a fragment update collector with code 23 only while the scroll
 * fragment is started; repeatOnLifecycle cancels collecting on stop and starts it again on the
 * next start.
 */
package app.weldetor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.features.weldetor.presentation.view.YLScrollWeldetorFragment

suspend fun collectLifecycleWeldetor(fragment: YLScrollWeldetorFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.activityInsetsController.activityInsets.collect(
            FragmentUpdateCollector(fragment, 23)
        )
    }
}

/*
 * Suspends while it collects closed-dialog events, passing each one to a fragment update collector
 * built with code 24.
 */
package app.weldetor

import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment

suspend fun collectClosedDialog(fragment: YLWeldetorFragment) {
    EventSingleton.closedTelreTorDialog.events.collect(
        FragmentUpdateCollector(fragment, 24)
    )
}

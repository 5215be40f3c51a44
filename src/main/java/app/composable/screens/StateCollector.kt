/*
 * Feeds every state the notification view model emits into a NotificationStateCollector bound to
 * the fragment.
 */
package app.composable.screens

import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

internal suspend fun stateCollector(fragment: YLNotificationFragment) {
    fragment.viewModel.state.collect(NotificationStateCollector(fragment))
}

/*
 * Sets the notification fragment's empty-message text color from each color its view model emits.
 */
package app.composable.screens

import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

internal suspend fun emptyColorCollector(fragment: YLNotificationFragment) {
    fragment.viewModel.emptyMessageColor.collect(FragmentUpdateCollector(fragment, 0))
}

/*
 * Feeds the activity's tab-bar-info failure snackbar flow into a FragmentUpdateCollector for that
 * activity.
 */
package auth

import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity

suspend fun AuthTabBarInfoCollector(activity: YLAuthActivity) {
    activity.viewModel.shouldShowTabBarInfoFailureSnackBar.collect(
        FragmentUpdateCollector(activity, 22)
    )
}

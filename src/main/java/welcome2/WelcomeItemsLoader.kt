/*
 * Builds the welcome screens from the given items, or from items fetched through the use case when
 * none are given; permissions are fetched in both paths.
 */
package welcome2

import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel

suspend fun WelcomeItemsLoader(
    items: List<*>?,
    viewModel: WelcomeActivityViewModel,
    showPermissions: Boolean
) {
    // Both null and an empty list take the loading branch, so passing emptyList() still triggers
    // getItems().
    if (!items.isNullOrEmpty()) {
        val permissions = viewModel.welcomeUseCase.getPermissions()
        viewModel.parseScreens(items, permissions, showPermissions)
    } else {
        // No items were passed in, so load them first
        val items = viewModel.welcomeUseCase.getItems()
        val permissions = viewModel.welcomeUseCase.getPermissions()
        viewModel.parseScreens(items, permissions, showPermissions)
    }
}

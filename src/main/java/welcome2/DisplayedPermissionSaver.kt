/*
 * Hands the permission list to the welcome use case to record those permissions as displayed.
 */
package welcome2

import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel

suspend fun DisplayedPermissionSaver(
    viewModel: WelcomeWebViewModel,
    permissions: ArrayList<*>
) {
    viewModel.welcomeUseCase.addDisplayedPermission(permissions)
}

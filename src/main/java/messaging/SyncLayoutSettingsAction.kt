/*
 * Runs the messaging service's layout settings sync as one suspending call.
 */
package messaging

import li.yapp.sdk.core.service.YLFirebaseMessagingService

suspend fun YLFirebaseMessagingService.syncLayoutSettingsAction() {
    syncLayoutSettingsUseCase.syncLatestSettings()
}

package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.repository.NotificationRepository

/**
 * Whether the app has geo pushes set up (then the location permission is worth asking for).
 */
class GeoPushSettingsUseCase(private val notificationRepository: NotificationRepository) {

    /** False as well when the feed can't be read. */
    suspend fun hasAnySetting(): Boolean =
        notificationRepository.findGeoPushItems().getOrNull()?.isNotEmpty() == true
}

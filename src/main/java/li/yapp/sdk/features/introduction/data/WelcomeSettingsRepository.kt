/*
 * Reads the first value of the activation data flow, unwraps it, and maps the introduction
 * section's items or permissions to domain entities through the mapper. Each call collects the
 * flow again; nothing is cached here. runCatching turns any exception, from get() or from mapping,
 * into a failed Result for the caller to handle.
 */
package li.yapp.sdk.features.introduction.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper
import li.yapp.sdk.features.introduction.domain.entity.IntroductionItem
import li.yapp.sdk.features.introduction.domain.entity.IntroductionPermission

/**
 * The introduction (welcome) pages and permission pages that the activation settings give.
 */
class WelcomeSettingsRepository(
    private val activationRemoteDataSource: ActivationRemoteDataSource,
    private val activationJsonMapper: ActivationJsonMapper,
) {
    /**
     * A single item that fails to map fails the whole list, not just that item.
     */
    suspend fun getItems(): Result<List<IntroductionItem>> = runCatching {
        activationRemoteDataSource.data.first().get().introduction.items
            .map(activationJsonMapper::mapToIntroductionItem)
    }

    /**
     * Works like getItems, but over the permission pages.
     */
    suspend fun getPermissions(): Result<List<IntroductionPermission>> = runCatching {
        activationRemoteDataSource.data.first().get().introduction.permissions
            .map(activationJsonMapper::mapToIntroductionPermission)
    }
}

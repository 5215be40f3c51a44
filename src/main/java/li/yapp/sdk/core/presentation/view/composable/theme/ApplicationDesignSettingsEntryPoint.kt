package li.yapp.sdk.core.presentation.view.composable.theme

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase

/**
 * The design settings for composables that are not injected: the theme reads them from the
 * application's component through this entry point.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApplicationDesignSettingsEntryPoint {
    fun getApplicationDesignSettingsUseCase(): GetApplicationDesignSettingsUseCase
}

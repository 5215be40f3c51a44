package li.yapp.sdk.features.catalog.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.catalog.domain.entity.CatalogDetailDesignSettings

/**
 * The catalog screens' colours, taken from the app's design settings.
 */
class CatalogDesignSettingsUseCase(
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) {

    /**
     * The detail screen's toolbar follows the navigation bar's background colour.
     */
    fun observeCatalogDetailDesignSettings(): Flow<CatalogDetailDesignSettings> =
        getApplicationDesignSettingsUseCase.observe().map { settings ->
            CatalogDetailDesignSettings(
                toolbarBackgroundColor = settings.navigationBar.backgroundColor,
            )
        }
}

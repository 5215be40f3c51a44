package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * The app-wide design, taken from the layout data. The latest design is kept so that it can be
 * read at once; null until the first layout has arrived.
 */
class ApplicationDesignSettingsRepository(
    layoutRemoteDataSource: LayoutRemoteDataSource,
    layoutJsonMapper: LayoutJsonMapper,
    @ApplicationCoroutineScope coroutineScope: CoroutineScope,
) {
    private val settings: StateFlow<ApplicationDesignSettings?> by lazy {
        layoutRemoteDataSource
            .getLayoutJsonSource(coroutineScope)
            .map { layoutJsonMapper.mapToApplicationDesignSettings(it.get()) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }

    fun getOrNull(): ApplicationDesignSettings? = settings.value

    fun observe(): Flow<ApplicationDesignSettings> = settings.filterNotNull()
}

/*
 * Passes on the navigation settings from the repository. Each getter returns one of the
 * repository's flows as it is, with nothing filtered or mapped, so the repository decides what
 * they hold and when they emit.
 */
package li.yapp.sdk.core.domain.usecase

import android.content.Context
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.DebugSettings

/**
 * The items of the tab bar, the More menu and the navigation bar buttons, and the More title.
 */
class GetNavigationSettingsUseCase(
    private val context: Context,
    private val repository: NavigationSettingsRepository,
    private val debugSettings: DebugSettings,
) {
    fun getTabBarItems(): Flow<List<NavigationItem>> = repository.tabBarItems

    fun getMoreTitle(): Flow<String> = repository.moreTitle

    fun getMoreItems(): Flow<List<NavigationItem>> = repository.moreItems

    /**
     * The left and right buttons come from two separate flows, so a screen that shows both
     * collects each one.
     */
    fun getNavigationBarLeftButtons(): Flow<List<NavigationItem>> =
        repository.navigationBarLeftButtonItems

    fun getNavigationBarRightButtons(): Flow<List<NavigationItem>> =
        repository.navigationBarRightButtonItems
}

/*
 * Relays each title from the fragment's title flow to the updater.
 */
package navigation.title

import li.yapp.sdk.core.presentation.view.interfaces.NavigationBarTitleSource
import androidx.fragment.app.Fragment

/**
 * The fragment must implement NavigationBarTitleSource, or the cast throws ClassCastException.
 */
internal suspend fun collectNavigationTitle(
    titleSource: Fragment,
    titleUpdater: (String) -> Unit,
) {
    (titleSource as NavigationBarTitleSource).observeNavigationTitle().collect { title ->
        titleUpdater(title)
    }
}

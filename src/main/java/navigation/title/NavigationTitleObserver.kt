package navigation.title

import li.yapp.sdk.core.presentation.view.interfaces.NavigationBarTitleSource
import s2.B_2

/**
 * Throws ClassCastException unless the given source also implements NavigationBarTitleSource;
 * every emitted title is forwarded unchanged.
 */
internal suspend fun collectNavigationTitle(
    titleSource: B_2,
    titleUpdater: (String) -> Unit,
) {
    (titleSource as NavigationBarTitleSource).observeNavigationTitle().collect { title ->
        titleUpdater(title)
    }
}

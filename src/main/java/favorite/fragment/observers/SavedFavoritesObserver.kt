/*
 * Reloads the favorites list whenever a save-done event arrives on the shared event stream.
 */
package favorite.fragment.observers

import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.observeSavedFavorites() {
    // Not lifecycle-bound: collects until the calling coroutine is cancelled.
    EventSingleton.savedFavorites.events.collect(
        FavoriteEventCollector { event ->
            @Suppress("UNUSED_VARIABLE")
            val e = event as YLFavoriteSaveDoneEvent
            reloadData()
        }
    )
}

/*
 * Feeds every saved-favorites event to a FragmentUpdateCollector bound to this detail fragment
 * with the fixed value 27.
 */
package news

import app.composable.screens.FragmentUpdateCollector
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment

suspend fun YLPrDetailFragment.favoritesEventsCollectAction() {
    EventSingleton.savedFavorites.events.collect(FragmentUpdateCollector(this, 27))
}

/*
 * Feeds search text to PrSearchStateObserver with index 1, unlike the index 0 used for progress.
 */
package news

import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity

suspend fun YLPrSearchActivity.prSearchTextCollectAction() {
    viewModel.searchText.collect(
        PrSearchStateObserver(
            this, 1
        )
    )
}

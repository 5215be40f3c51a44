/*
 * Feeds progress state to PrSearchStateObserver with index 0; the search text collector uses index
 * 1.
 */
package news

import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity

suspend fun YLPrSearchActivity.prSearchProgressCollectAction() {
    viewModel.isProgress.collect(
        PrSearchStateObserver(
            this, 0
        )
    )
}

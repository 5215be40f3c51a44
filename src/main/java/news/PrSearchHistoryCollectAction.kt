/*
 * Sends each search history emission to a PrSearchHistoryObserver bound to this activity.
 */
package news

import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity

suspend fun YLPrSearchActivity.prSearchHistoryCollectAction() {
    viewModel.historyData.collect(PrSearchHistoryObserver(this))
}

/*
 * Sends each search result emission to a PrSearchResultObserver bound to this activity.
 */
package news

import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity

suspend fun YLPrSearchActivity.prSearchResultCollectAction() {
    viewModel.resultData.collect(PrSearchResultObserver(this))
}

/*
 * Feeds status to PrDetailStatusCollector; returns at once if viewModel or its status is null.
 */
package news

import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment

suspend fun YLPrDetailFragment.prDetailStatusCollectAction() {
    viewModel?.status?.collect(PrDetailStatusCollector(this))
}

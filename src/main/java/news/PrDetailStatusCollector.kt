/*
 * Maps each detail status to the fragment's views. Loading shows the progress indicator. Success
 * sets the title and the list, then hides progress. Error hides progress and shows an error view.
 */
package news

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrDetailViewModel

class PrDetailStatusCollector(
    private val fragment: YLPrDetailFragment
) : FlowCollector<YLPrDetailViewModel.Status> {

    override suspend fun emit(value: YLPrDetailViewModel.Status) {
        when (value) {
            is YLPrDetailViewModel.Status.Error -> {
                fragment.binding.progress.visibility = android.view.View.GONE
                // The first lambda hides the error view and reloads, and the second presses back
                // on the activity; both go to fromErrorType together with the error type.
                fragment.showErrorView(
                    errorType = value.errorType,
                    errorActionType = ErrorActionType.fromErrorType(
                        value.errorType,
                        { PrDetailCallback(fragment, 1).invoke() },
                        { PrDetailCallback(fragment, 2).invoke() }
                    )
                )
            }
            is YLPrDetailViewModel.Status.Loading -> {
                fragment.binding.progress.visibility = android.view.View.VISIBLE
            }
            is YLPrDetailViewModel.Status.Success -> {
                fragment.updateNavigationTitle(value.detailData.title)
                // If the adapter is null, no list is submitted, but the title still updates and
                // progress still hides.
                fragment.adapter?.submitList(value.detailData.cells)
                fragment.binding.progress.visibility = android.view.View.GONE
            }
        }
    }
}

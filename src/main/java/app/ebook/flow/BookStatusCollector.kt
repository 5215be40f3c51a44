/*
 * Maps each YLBookViewModel status onto YLBookFragment's screen. Loading shows the loading
 * overlay. Success hides it and hands the data to showBookData. Error hides it and shows an error
 * view.
 */
package app.ebook.flow

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel

class BookStatusCollector(private val fragment: YLBookFragment) : FlowCollector<YLBookViewModel.Status> {
    override suspend fun emit(value: YLBookViewModel.Status) {
        when (val status = value) {
            is YLBookViewModel.Status.Loading -> {
                fragment.binding?.loadingScreen?.visibility = View.VISIBLE
            }

            is YLBookViewModel.Status.Success -> {
                fragment.binding?.loadingScreen?.visibility = View.GONE
                fragment.showBookData(status.data)
            }

            is YLBookViewModel.Status.Error -> {
                fragment.binding?.loadingScreen?.visibility = View.GONE
                // The two actions are RetryOrBackAction instances: 0 hides the error and reloads,
                // and 1 navigates back.
                fragment.showErrorView(
                    status.errorType,
                    ErrorActionType.fromErrorType(
                        status.errorType,
                        RetryOrBackAction(fragment, 0),
                        RetryOrBackAction(fragment,1)
                    )
                )
            }
        }
    }
}

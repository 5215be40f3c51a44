/*
 * Turns each detail view model status into UI updates: success sets the title, adapter and screen
 * tracking, initial and loading are ignored, and an error shows an error view whose retry and back
 * buttons run PhotoDetailAction kinds 1 and 2.
 */
package app.photo.fragment

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel

internal class PhotoDetailStatusCollector(
    private val fragment: YLPhotoDetailFragment,
) : FlowCollector<YLPhotoDetailViewModel.Status> {
    override suspend fun emit(value: YLPhotoDetailViewModel.Status) {
        when(value) {
            is YLPhotoDetailViewModel.Status.Success -> {
                value.data.apply {
                    fragment.updateNavigationTitle(this.title)
                    // The adapter may be null, in which case the square flag and the list are
                    // skipped while the title and tracking still run.
                    fragment.adapter?.useSquareImage = this.isSquare
                    fragment.adapter?.submitList(this.cells)
                    fragment.sendScreenTrackingForPhotoMaster(this.title, this.id)
                }
            }
            // Nothing is drawn for these states, so whatever was shown before stays.
            YLPhotoDetailViewModel.Status.Initial, is YLPhotoDetailViewModel.Status.Loading -> Unit
            is YLPhotoDetailViewModel.Status.Error -> {
                fragment.showErrorView(
                    errorType = value.errorType,
                    errorActionType = ErrorActionType.fromErrorType(
                        errorType = value.errorType,
                        retry = { PhotoDetailAction(fragment, 1)() },
                        back = { PhotoDetailAction(fragment, 2)() },
                    ),
                )
            }
        }
    }
}

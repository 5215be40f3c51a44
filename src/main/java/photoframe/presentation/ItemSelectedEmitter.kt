/*
 * Publishes a selection to the view model's item-changed flow. The id and position may each be
 * null and are passed through unchanged.
 */
package photoframe.presentation

import li.yapp.sdk.features.photoframe.presentation.entity.ItemSelectedState
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel

internal suspend fun ItemSelectedEmitter(viewModel: YLPhotoFrameViewModel, itemId: Int?, position: Int?) {
    viewModel._itemChanged.emit(ItemSelectedState(id = itemId, position = position))
}

/*
 * Runs the view model's item load for one id on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package photoframe.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel

internal suspend fun ItemLoader(viewModel: YLPhotoFrameViewModel, itemId: String) {
    withContext(Dispatchers.IO) {
        viewModel.loadItem(itemId)
    }
}

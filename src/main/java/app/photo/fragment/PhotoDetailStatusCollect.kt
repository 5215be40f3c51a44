/*
 * Hands every status to PhotoDetailStatusCollector, suspending until the flow ends or is
 * cancelled.
 */
package app.photo.fragment

import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment

suspend fun YLPhotoDetailFragment.PhotoDetailStatusCollect() {
    viewModel.status.collect(PhotoDetailStatusCollector(this))
}

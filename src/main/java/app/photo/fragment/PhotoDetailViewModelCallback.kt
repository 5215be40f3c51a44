package app.photo.fragment

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel

/**
 * The creation callback of the photo detail's view model, for the album [id] and the photo
 * [detailId] read from the fragment's link. [kind] is the code the callers build it with
 * (1: create the view model).
 */
internal class PhotoDetailViewModelCallback(
    private val kind: Int,
    private val id: String,
    private val detailId: String,
) : (YLPhotoDetailViewModel.Factory) -> YLPhotoDetailViewModel {
    override fun invoke(factory: YLPhotoDetailViewModel.Factory): YLPhotoDetailViewModel {
        check(kind == 1) { "unknown kind $kind" }
        return factory.create(id, detailId)
    }
}

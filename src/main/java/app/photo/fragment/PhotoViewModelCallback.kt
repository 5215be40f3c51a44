package app.photo.fragment

import android.net.Uri
import java.security.InvalidParameterException
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

/**
 * The creation callback of the album's view model: the album id is the last path segment of the
 * fragment's link. [kind] is the code the callers build it with (1: create the view model).
 */
internal class PhotoViewModelCallback(
    private val fragment: YLPhotoFragment,
    private val kind: Int,
) : (YLPhotoViewModel.Factory) -> YLPhotoViewModel {
    override fun invoke(factory: YLPhotoViewModel.Factory): YLPhotoViewModel {
        check(kind == 1) { "unknown kind $kind" }
        val id = Uri.parse(fragment.tabbarLink.href).lastPathSegment ?: throw InvalidParameterException()
        return factory.create(id)
    }
}

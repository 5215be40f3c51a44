package app.photo.fragment

import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment

// kind 0 builds the view model creation extras, 1 retries after an error,
// 2 navigates back, anything else reloads.
class PhotoAction(
    private val fragment: YLPhotoFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The callback is built with code 1 and this fragment.
        0 -> fragment.defaultViewModelCreationExtras.withCreationCallback(PhotoViewModelCallback(fragment, 1))
        1 -> {
            fragment.hideErrorView()
            // The error view is hidden before reloading, so a new failure can show it again.
            fragment.reloadData()
        }
        2 -> {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            // This makes the back branch return Unit whether or not an activity is attached.
            Unit
        }
        else -> fragment.reloadData()
    }
}

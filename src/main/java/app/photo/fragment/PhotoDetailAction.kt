/*
 * Maps an integer kind to a detail-screen action: 0 builds creation extras from the tab bar link,
 * 1 hides the error view and then reloads, 2 presses back, and any other kind only reloads.
 */
package app.photo.fragment

import android.net.Uri
import dagger.hilt.android.lifecycle.withCreationCallback
import java.security.InvalidParameterException
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment

// kind 0 builds the view model creation extras, 1 retries after an error,
// 2 navigates back, anything else reloads.
class PhotoDetailAction(
    private val fragment: YLPhotoDetailFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val uri = Uri.parse(fragment.tabbarLink.href)
            // For an href ending in album?id=5, pathSegment is album and photoId is 5; if either
            // is missing, InvalidParameterException is thrown.
            val pathSegment = uri.lastPathSegment ?: throw InvalidParameterException()
            val photoId = uri.getQueryParameter("id") ?: throw InvalidParameterException()
            fragment.defaultViewModelCreationExtras.withCreationCallback(
                PhotoDetailViewModelCallback(1, pathSegment, photoId)
            )
        }
        1 -> {
            fragment.hideErrorView()
            fragment.reloadData()
        }
        2 -> {
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            // Gives a non-null Unit even when the activity is gone.
            Unit
        }
        else -> fragment.reloadData()
    }
}

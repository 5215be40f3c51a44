/*
 * Shows an error toast for each cache error type the fragment's view model emits.
 */
package video.view

import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun observeVideoCacheErrorType(
    fragment: YLVideoFragment,
) {
    fragment.getViewModel().cacheErrorType.collect { value ->
        fragment.showErrorToast(value)
    }
}

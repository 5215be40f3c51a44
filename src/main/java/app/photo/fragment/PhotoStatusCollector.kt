/*
 * Turns each album view model status into UI: a success with exactly one cell swaps in a detail
 * fragment for that photo, any other cell count fills the album list, and an error shows an error
 * view wired to PhotoAction kinds 1 and 2.
 */
package app.photo.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

internal class PhotoStatusCollector(
    private val fragment: YLPhotoFragment,
) : FlowCollector<YLPhotoViewModel.Status> {
    override suspend fun emit(value: YLPhotoViewModel.Status) {
        when (value) {
            is YLPhotoViewModel.Status.Success -> {
                // Zero cells falls to the else branch, which submits an empty list; two or more
                // cells also show the album.
                when (value.data.cells.size) {
                    // A single photo opens its detail screen in place of the album.
                    1 -> {
                        // Replaces the content_fragment container of the parent's child fragment
                        // manager with no transition; without a parent fragment the safe-call
                        // chain stops and nothing changes.
                        YLPhotoDetailFragment()
                            .apply {
                                // The new fragment gets a copy of the album's arguments, plus the
                                // cell link serialized to JSON with Gson under link and the cell
                                // title under NAVIGATION_TITLE.
                                arguments = Bundle(fragment.arguments).apply {
                                    putString(
                                        "link",
                                        YLGsonUtil.gson().toJson(value.data.cells[0].link)
                                    )
                                    putString(
                                        "NAVIGATION_TITLE",
                                        value.data.cells[0].title
                                    )
                                }
                            }
                            .let { fragment.parentFragment?.childFragmentManager?.beginTransaction()?.replace(R.id.content_fragment, it)?.setTransition(FragmentTransaction.TRANSIT_NONE)?.commit() }
                    }
                    else -> {
                        fragment.updateNavigationTitle(value.data.title)
                        // A null adapter skips the list update, yet the title and tracking still
                        // run.
                        fragment.adapter?.submitList(value.data.cells)
                        fragment.sendScreenTrackingForPhotoAlbum(value.data.title, value.data.id)
                    }
                }
            }
            YLPhotoViewModel.Status.Initial, is YLPhotoViewModel.Status.Loading -> Unit
            is YLPhotoViewModel.Status.Error -> {
                fragment.showErrorView(
                    errorType = value.errorType,
                    errorActionType = ErrorActionType.fromErrorType(
                        errorType = value.errorType,
                        retry = { PhotoAction(fragment, 1)() },
                        back = { PhotoAction(fragment, 2)() },
                    ),
                )
            }
        }
    }
}

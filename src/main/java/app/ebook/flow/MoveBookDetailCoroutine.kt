/*
 * Replaces the content in the parent fragment's content_fragment container with the given detail
 * fragment. It waits until the parent's lifecycle is at least STARTED before committing, and does
 * nothing if there is no parent fragment.
 */
package app.ebook.flow

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import li.yapp.sdk.R
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

private suspend fun YLBookFragment.moveBookDetail(detailFragment: YLBookDetailFragment) {
    parentFragment?.lifecycle?.withStateAtLeast(Lifecycle.State.STARTED) {
        parentFragment?.childFragmentManager?.let { fragmentManager ->
            fragmentManager.beginTransaction()
                .replace(R.id.content_fragment, detailFragment)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commit()
        }
    }
}

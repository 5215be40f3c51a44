/*
 * Updates the given view through the fragment for each selected item index the view model emits.
 */
package app.scrollmenu.ui

import android.view.View
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal suspend fun collectSelectedIndexView(fragment: YLScrollMenuFragment, view: View) {
    fragment.viewModel.selectedItemIndex.collect {
        updateSelectedIndexView(view, fragment, it)
    }
}

package app.scrollmenu.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

/**
 * The collectors that run while the scroll menu is started: the screen state, the reload errors
 * and the selected item shown in the pager.
 */
internal fun CoroutineScope.launchScrollMenuCollectors(
    fragment: YLScrollMenuFragment,
    binding: FragmentScrollmenuBinding,
    cachedState: Ref.ObjectRef<ScrollMenuData?>,
    view: View,
) {
    launch { collectUiState(fragment, binding, cachedState) }
    launch { collectCacheError(fragment) }
    launch { collectSelectedIndexView(fragment, view) }
}

/**
 * While the scroll menu is resumed, each selected item is tracked as a screen view (the item shown
 * again on return counts too).
 */
internal fun CoroutineScope.runResumedActions(fragment: YLScrollMenuFragment) {
    launch { collectSelectedIndex(fragment) }
}

/**
 * Brings the pager to the selected item (a tap on the menu bar); a swipe has already moved it.
 */
internal fun updateSelectedIndexView(view: View, fragment: YLScrollMenuFragment, index: Int) {
    val pager = view.findViewById<ViewPager2>(R.id.pager) ?: return
    if (pager.currentItem != index && fragment.isAdded) {
        pager.setCurrentItem(index, true)
    }
}

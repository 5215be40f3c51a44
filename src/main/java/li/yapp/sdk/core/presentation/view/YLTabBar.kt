/*
 * Builds a tab bar's route items from navigation items and puts the chosen tab's fragment into the
 * content container. setItems rebuilds routes only when the incoming list differs. It then selects
 * tab 0 if content is empty or an earlier non-empty list was replaced. selectFragment swaps in a
 * fresh fragment for a new tab. Reselecting the current tab instead pops every back stack so the
 * tab returns to its first screen.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLCommonEntry

class YLTabBar(
    private val activity: FragmentActivity
) {

    /**
     * Copy of the last items given to setItems, compared against new input to detect a change.
     */
    private val navigationItems: ArrayList<NavigationItem> = ArrayList()
    /**
     * Index-aligned with navigationItems: tab i is routeItems[i].
     */
    private val routeItems: ArrayList<YLRouteitem> = ArrayList()

    /**
     * Compose state, so readers recompose on selection. The value -1 means no tab is selected.
     */
    val currentTabIndex: MutableIntState = mutableIntStateOf(-1)

    /**
     * A single tab or no tab gives height 0, so the bar takes no space. With 2 routes it is
     * tabbar_height in pixels.
     */
    fun getTabBarHeight(): Int {
        return when {
            routeItems.size > 1 -> activity.resources.getDimensionPixelSize(R.dimen.tabbar_height)
            else -> 0
        }
    }

    fun selectFragment(tabIndex: Int, force: Boolean = false) {
        if (tabIndex >= routeItems.size) {
            // An index past the last route clears the selection instead of showing anything.
            currentTabIndex.intValue = -1
            return
        }

        val fm = activity.supportFragmentManager

        // force redoes the swap even for the current tab, which setItems relies on after the items
        // change.
        if (force || tabIndex != currentTabIndex.intValue) {
            currentTabIndex.intValue = tabIndex
            val routeitem = routeItems[tabIndex]
            val arguments = Bundle()
            arguments.putString("NAVIGATION_TITLE", routeitem.title)
            val fragment = routeitem.getFragment(arguments)
            // With no fragment from the route, the index is still updated but the screen is left
            // as it was.
            if (fragment != null) {
                var ft: FragmentTransaction
                val oldFragment =
                    fm.findFragmentById(R.id.content_fragment)

                // The old fragment is looked up in content_fragment, while the new one replaces all in
                // content (also a More list that the back stack pop below puts back).
                if (oldFragment != null) {
                    ft = activity.supportFragmentManager.beginTransaction()
                    ft.remove(oldFragment)
                    ft.setTransition(FragmentTransaction.TRANSIT_NONE)
                    ft.commit()
                }

                // Clears the whole activity back stack so the new tab starts with no history.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                ft = activity.supportFragmentManager.beginTransaction()
                ft.replace(R.id.content, fragment)
                ft.setTransition(FragmentTransaction.TRANSIT_NONE)
                ft.commit()
            }
        } else {
            // Reselecting the current tab pops the activity stack and the root fragment's child
            // stack, returning to the tab's start.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val fragment = fm.findFragmentById(R.id.content)
            if (fragment is YLRootFragment) {
                fragment.childFragmentManager?.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }

            // A web view page in the root (YLCustomDetailFragment) would go back in its history
            // here; that screen is not in this build.
        }
    }

    fun setItems(navigationItems: List<NavigationItem>) {
        var changed = false
        if (this.navigationItems != navigationItems) {
            // This is true only when an earlier non-empty list is replaced. A first call alone
            // therefore does not force reselection.
            changed = this.navigationItems.isNotEmpty()

            this.navigationItems.clear()
            this.navigationItems.addAll(navigationItems)

            routeItems.clear()
            navigationItems.forEach { item ->
                val title = item.title.orEmpty()
                val iconUrl = (item.icon as? NavigationItem.Icon.Web)?.url.orEmpty()
                val iconResId = 0
                val filterType = item.icon.filterType
                val fragmentClass: Class<*> = when (item.type) {
                    NavigationItem.Type.Normal -> YLRootFragment::class.java
                    // その他: その他カテゴリーへの遷移
                    NavigationItem.Type.More -> YLMoreFragment::class.java
                }

                val route = item.destination.url.toString()
                // Each tab's entry comes from its destination URL and mime type.
                val entry = YLCommonEntry.makeFakeEntry(activity, route, item.destination.mimeType)

                val routeitem = YLRouteitem().apply {
                    this.title = title
                    this.iconUrl = iconUrl
                    icon = iconResId
                    this.filterType = filterType
                    clss = fragmentClass
                    this.entry = entry
                }

                routeItems.add(routeitem)
            }
        }

        activity.supportFragmentManager.let {
            // Runs queued transactions so the content lookup below sees committed fragments.
            it.executePendingTransactions()
        }

        // Example: a first call with empty content selects tab 0. A later call with an equal list
        // and content present changes nothing.
        if (activity.supportFragmentManager.findFragmentById(R.id.content) == null || changed) {
            selectFragment(0, force = true)
        }
    }
}

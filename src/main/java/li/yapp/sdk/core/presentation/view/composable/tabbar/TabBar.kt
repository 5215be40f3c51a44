/*
 * Lays out the bottom tab bar as a background strip with a row of equally weighted items on top of
 * it. The outer Box wraps its content height while the strip is pinned to its bottom at
 * tabbar_height, so an item taller than the strip can rise above it. One index may be chosen as
 * the highlighted slot. Each item is then drawn by one of four composables, picked by whether it
 * sits in that slot and by the configured animation type. An item is selected when its index
 * equals selectedIndex. A tap passes the NavigationItem itself, not its index, to onSelectTab.
 */
package li.yapp.sdk.core.presentation.view.composable.tabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors

@Composable
fun TabBar(
    modifier: Modifier = Modifier,
    items: List<NavigationItem>,
    selectedIndex: Int,
    onSelectTab: (NavigationItem) -> Unit,
) {
    val tabBarSettings = LocalApplicationDesignSettings.current.tabBar
    val applicationColors = LocalYappliColors.current
    // CENTER highlights the middle item only when the count is odd: 5 items gives 5 / 2 = 2, while
    // 4 items gives -1. An empty list also gives -1 because 0 % 2 == 0. Since -1 never matches a
    // loop index, no item is highlighted.
    val highlightItemIndex = when (tabBarSettings.highlightedTab.type) {
        ApplicationDesignSettings.TabBar.HighlightedTab.Type.CENTER -> if (items.size % 2 != 0) items.size / 2 else -1
        ApplicationDesignSettings.TabBar.HighlightedTab.Type.NONE -> -1
    }

    // The background strip and the row are siblings in this Box, so the strip sits behind the
    // items instead of taking space in the row.
    Box(modifier.fillMaxWidth().wrapContentHeight()) {
        // tabbar の背景
        Box(
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.tabbar_height))
                .align(Alignment.BottomCenter)
                .background(applicationColors.tabBarBackgroundColor)
        )
        // Items are centered vertically against the tallest child, which is the highlighted item
        // when there is one.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Every item gets the same weight(1f), so the highlighted item takes the same width as
            // the others.
            val tabItemModifier = Modifier.weight(1f)
            // If selectedIndex is outside 0 until items.size, no item shows as selected.
            for ((index, item) in items.withIndex()) {
                if (index == highlightItemIndex) {
                    // Each onClick lambda captures its own item, so a tap reports the item in that
                    // slot.
                    when (tabBarSettings.animationType) {
                        TabBarAnimationType.NONE -> {
                            StateFulHighlightedTabItem(
                                modifier = tabItemModifier,
                                title = item.title,
                                icon = item.icon,
                                selected = selectedIndex == index,
                                onClick = { onSelectTab(item) },
                            )
                        }
                        TabBarAnimationType.SCALE -> {
                            StateFulScaleAnimationHighlightedTabItem(
                                modifier = tabItemModifier,
                                title = item.title,
                                icon = item.icon,
                                selected = selectedIndex == index,
                                onClick = { onSelectTab(item) },
                            )
                        }
                    }
                } else {
                    // These are the regular-item counterparts of the highlighted variants, chosen
                    // by the same animation setting.
                    when (tabBarSettings.animationType) {
                        TabBarAnimationType.NONE -> {
                            StateFulTabItem(
                                modifier = tabItemModifier,
                                title = item.title,
                                icon = item.icon,
                                selected = selectedIndex == index,
                                onClick = { onSelectTab(item) },
                            )
                        }
                        TabBarAnimationType.SCALE -> {
                            StateFulScaleAnimationTabItem(
                                modifier = tabItemModifier,
                                title = item.title,
                                icon = item.icon,
                                selected = selectedIndex == index,
                                onClick = { onSelectTab(item) },
                            )
                        }
                    }
                }
            }
        }
    }
}

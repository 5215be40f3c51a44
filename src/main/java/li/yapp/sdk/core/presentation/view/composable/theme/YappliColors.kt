/*
 * Turns the color values of an ApplicationDesignSettings into Compose Colors, grouped by
 * navigation bar, background, tab bar and list. Each value is converted once, when the object is
 * built, so new settings need a new instance. YappliTheme builds one for each settings value and
 * passes in the loading screen background separately.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.utils.SelectableColor

class YappliColors(
    applicationDesignSettings : ApplicationDesignSettings,
    val loadingScreenBackground : Color
) {
    val navigationBarBackgroundColor = Color(applicationDesignSettings.navigationBar.backgroundColor)
    val navigationBarIconColor = Color(applicationDesignSettings.navigationBar.iconColor)
    val navigationBarBorderColor = Color(applicationDesignSettings.navigationBar.borderColor)

    val backgroundColor = Color(applicationDesignSettings.background.backgroundColor)

    val tabBarBackgroundColor = Color(applicationDesignSettings.tabBar.backgroundColor)
    /**
     * Each tab bar color pairs an unselected and a selected variant, so callers choose one by the
     * tab's state.
     */
    val tabBarIconColor = SelectableColor(
        normal = Color(applicationDesignSettings.tabBar.iconColor),
        selected = Color(applicationDesignSettings.tabBar.selectedIconColor)
    )
    val tabBarHighlightedIconColor = SelectableColor(
        normal = Color(applicationDesignSettings.tabBar.highlightedTab.iconColor),
        selected = Color(applicationDesignSettings.tabBar.highlightedTab.selectedIconColor),
    )
    val tabBarHighlightedBackgroundColor = SelectableColor(
        normal = Color(applicationDesignSettings.tabBar.highlightedTab.backgroundColor),
        selected = Color(applicationDesignSettings.tabBar.highlightedTab.selectedBackgroundColor)
    )

    val listCellBackground = Color(applicationDesignSettings.list.backgroundColor)
    /**
     * The list icon color is read from the list body text color.
     */
    val listCellIcon = Color(applicationDesignSettings.list.bodyTextColor)
    val listDividerColor = Color(applicationDesignSettings.list.dividerColor)
}

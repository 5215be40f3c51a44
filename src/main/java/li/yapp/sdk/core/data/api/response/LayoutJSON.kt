package li.yapp.sdk.core.data.api.response

/**
 * The main layout: the tab bar items, the More menu, the navigation bar buttons and the design
 * (colours as "#RRGGBB" or "#AARRGGBB"; an empty colour keeps the app's default).
 */
data class LayoutJSON(
    val tabBar: TabBar = TabBar(),
    val more: More = More(),
    val navigationBar: NavigationBar = NavigationBar(),
    val design: Design = Design(),
) {
    data class Design(
        val tabBar: TabBarDesign = TabBarDesign(),
        val navigationBar: NavigationBarDesign = NavigationBarDesign(),
        val backgroundColor: String = "",
    )

    data class TabBarDesign(
        val backgroundColor: String = "",
        val iconColor: String = "",
        val selectedIconColor: String = "",
    )

    data class NavigationBarDesign(
        val backgroundColor: String = "",
        val titleColor: String = "",
        val iconColor: String = "",
    )

    data class TabBar(
        val items: List<Item> = emptyList(),
    )

    data class More(
        val title: String = "",
        val items: List<Item> = emptyList(),
        val icon: Icon = Icon(),
    )

    data class NavigationBar(
        val leftItems: List<Item> = emptyList(),
        val rightItems: List<Item> = emptyList(),
    )

    /** An icon file name under the icon folder of the API host, and its filter ("none" or "color"). */
    data class Icon(
        val src: String = "",
        val filter: String = "",
    )

    data class Item(
        val title: String = "",
        val icon: Icon = Icon(),
        val link: Link = Link(),
    )

    data class Link(
        val href: String = "",
        val type: String = "",
        val data: String = "",
    )
}

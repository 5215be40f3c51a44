package li.yapp.sdk.core.data.api.response

/**
 * The main layout: the tab bar items, the More menu and the navigation bar buttons.
 */
data class LayoutJSON(
    val tabBar: TabBar = TabBar(),
    val more: More = More(),
    val navigationBar: NavigationBar = NavigationBar(),
) {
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

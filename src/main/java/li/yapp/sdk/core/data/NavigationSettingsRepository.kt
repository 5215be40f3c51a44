/*
 * Turns the layout JSON stream from the remote data source into flows of navigation items for the
 * tab bar, the More menu and the navigation bar's left and right buttons. Each property builds its
 * Flow lazily on first access, calling getLayoutJsonSource with the application coroutine scope
 * and mapping each emitted layout. Every JSON item goes through the mapper's mapToNavigationItem,
 * so list order follows the JSON.
 */
package li.yapp.sdk.core.data

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.model.gson.YLContent

/**
 * ナビゲーション設定リポジトリ
 *
 */
class NavigationSettingsRepository(
    layoutRemoteDataSource: LayoutRemoteDataSource,
    layoutJsonMapper: LayoutJsonMapper,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope
) {

    /**
     * Emits the mapped tab items with the More item last: three tab items plus a non-empty more
     * list give four entries, and an empty more list gives three.
     */
    val tabBarItems by lazy {
        layoutRemoteDataSource
            .getLayoutJsonSource(coroutineScope)
            .map {
                val json = it.get()
                val isMoreEmpty = json.more.items.isEmpty()
                val items = json.tabBar.items.map { jsonItem ->
                    layoutJsonMapper.mapToNavigationItem(jsonItem)
                }
                // The "More" tab is appended only when it has items
                val moreTabItem = if (isMoreEmpty) {
                    null
                } else {
                    // An empty icon src falls back to a default file name, and both the normal and
                    // the selected icon paths come from that one name.
                    val moreIcon = json.more.icon.src.ifEmpty { "00-more.png" }
                    // A filter containing the NONE text selects NONE; any other value, empty
                    // included, becomes COLOR. The destination has an empty Uri rather than a
                    // link.
                    NavigationItem(
                        type = NavigationItem.Type.More,
                        title = json.more.title,
                        icon = NavigationItem.Icon.Web(
                            url = YLAPIUtil.getIconPath(moreIcon),
                            selectedUrl = YLAPIUtil.getSelectedIconPath(moreIcon),
                            filterType = if (json.more.icon.filter.contains(YLContent.Filter.NONE.text)) {
                                YLContent.Filter.NONE
                            } else {
                                YLContent.Filter.COLOR
                            }
                        ),
                        destination = NavigationItem.Destination(url = Uri.EMPTY, mimeType = "application/json", "")
                    )
                }
                // listOfNotNull drops the null, so the tab list is left as is.
                items + listOfNotNull(moreTabItem)
            }
    }

    /**
     * Emits the title even when more.items is empty.
     */
    val moreTitle by lazy {
        layoutRemoteDataSource
            .getLayoutJsonSource(coroutineScope)
            .map {
                it.get().more.title
            }
    }

    val moreItems by lazy {
        layoutRemoteDataSource
            .getLayoutJsonSource(coroutineScope)
            .map {
                it.get().more.items.map { jsonItem ->
                    layoutJsonMapper.mapToNavigationItem(jsonItem)
                }
            }
    }

    /**
     * Left and right buttons are mapped separately, each from its own list.
     */
    val navigationBarLeftButtonItems by lazy {
        layoutRemoteDataSource
            .getLayoutJsonSource(coroutineScope)
            .map {
                it.get().navigationBar.leftItems.map { jsonItem ->
                    layoutJsonMapper.mapToNavigationItem(jsonItem)
                }
            }
    }

    val navigationBarRightButtonItems by lazy {
        layoutRemoteDataSource
            .getLayoutJsonSource(coroutineScope)
            .map {
                it.get().navigationBar.rightItems.map { jsonItem ->
                    layoutJsonMapper.mapToNavigationItem(jsonItem)
                }
            }
    }
}

/*
 * Turns each emitted list of navigation items into route items for the more screen, then hands the
 * list to YLPreviewMore.settingItems before passing it downstream.
 */
package li.yapp.sdk.core.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.support.YLPreviewMore

internal class YLMoreItemsCollector<T>(
    private val downstream: FlowCollector<List<YLRouteitem>>,
    private val application: BaseApplication,
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        // emit treats every value as a List of NavigationItem, which is the element type
        // YLMoreItemsFlow gives it.
        value as List<NavigationItem>

        val ret = arrayListOf<YLRouteitem>()

        value.map {
            // A null title becomes empty, and only Web icons supply a URL. Each item opens
            // YLRootFragment with an entry built from the destination's URL and mime type.
            YLPreviewMore.createRootItem(
                title = it.title.orEmpty(),
                iconUrl = (it.icon as? NavigationItem.Icon.Web)?.url.orEmpty(),
                filterType = it.icon.filterType,
                clss = YLRootFragment::class.java,
                entry = YLCommonEntry.makeFakeEntry(
                    application,
                    it.destination.url.toString(),
                    it.destination.mimeType,
                ),
            )
        }.also {
            ret.addAll(it)
        }

        // Runs after the mapping, so it gets the full mutable list just before emission.
        YLPreviewMore.settingItems(application, ret)

        downstream.emit(ret)
    }
}

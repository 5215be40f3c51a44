/*
 * A cold flow of route items: each collect wraps the caller's collector in a new
 * YLMoreItemsCollector and collects the navigation-item flow through it.
 */
package li.yapp.sdk.core.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.YLRouteitem

internal class YLMoreItemsFlow(
    private val upstream: Flow<List<NavigationItem>>,
    private val application: BaseApplication,
) : Flow<List<YLRouteitem>>
{
    override suspend fun collect(collector: FlowCollector<List<YLRouteitem>>)
    {
        // The mapping runs once for each upstream emission, separately for each collector.
        YLMoreItemsCollector<List<NavigationItem>>(collector, application).let { upstream.collect(it) }
    }
}

/*
 * Calls the fragment's onRefresh for every event on the shared reloadFragment stream.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.event.EventSingleton

private suspend fun YLBaseFragmentReloadCollector(fragment: YLBaseFragment) {
    EventSingleton.reloadFragment.events.collect {
        fragment.onRefresh()
    }
}

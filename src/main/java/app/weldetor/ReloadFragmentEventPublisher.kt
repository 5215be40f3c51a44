package app.weldetor

import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.event.YLReloadFragmentEvent

/**
 * Sends a reload request to every listener of the shared reloadFragment event.
 */
suspend fun publishReloadFragmentEvent() {
    EventSingleton.reloadFragment.produceEvent(YLReloadFragmentEvent())
}

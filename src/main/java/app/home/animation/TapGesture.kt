package app.home.animation

import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * The coroutine body launched by a tap on a frame of the circle-fade and mosaic homes: opens the
 * tapped frame's entry as any animated home cell does.
 */
class TapGesture(
    private val fragment: YLHomeFragment,
    private val entry: YLCommonEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeRedirectCoroutine(fragment, entry as YLHomeJSON.Entry).run()
    }
}

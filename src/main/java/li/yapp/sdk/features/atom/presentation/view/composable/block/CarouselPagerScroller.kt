package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.content.res.Resources
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint

/**
 * The scroller of a carousel's pager measured [pagerWidthPx] wide: one page is the item's share
 * of that width, the step adds the gap between items ([itemSpacing], in dp), and a step takes the
 * carousel's transition duration (in seconds).
 */
internal fun PagerScroller(
    pagerState: PagerState,
    content: CarouselBlockViewBlueprint.Content,
    itemSpacing: Float,
    blueprint: CarouselBlockViewBlueprint,
    pagerWidthPx: Int,
): PagerScroller {
    val density = Resources.getSystem().displayMetrics.density
    return PagerScroller(
        pagerState = pagerState,
        itemWidthPx = pagerWidthPx * content.itemWidthFraction,
        itemSpacingPx = itemSpacing * density,
        durationMillis = (blueprint.animationSettings.transitionDuration * 1000).toInt(),
    )
}

internal suspend fun PagerScroller.scrollToNext() = animateScrollToNext()

internal suspend fun PagerScroller.scrollToPrevious() = animateScrollToPrev()

/**
 * Turns the pages on by themselves, one every autoScrollDelay seconds, while the carousel has
 * auto scroll on and [enabled] says it is still wanted (a drag or a tap on a control stops it).
 */
internal suspend fun PagerScroller.autoScroll(
    settings: CarouselBlockAppearance.AnimationSettings,
    enabled: () -> Boolean,
) {
    if (!settings.autoScrollEnabled) return
    while (true) {
        delay((settings.autoScrollDelay * 1000).toLong())
        if (!enabled()) return
        animateScrollToNext()
    }
}

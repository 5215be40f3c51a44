package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

/**
 * The main (scrolling) space of a page: its groups, its box and the screen view it reports.
 */
data class DradeZa(
    val groups: List<AtomObject>,
    val appearance: Appearance,
    val screenAnalytics: Space.ScreenAnalytics,
) : Space {
    data class Appearance(
        val background: Background,
        val margin: RectDp,
        val padding: RectDp,
    )
}

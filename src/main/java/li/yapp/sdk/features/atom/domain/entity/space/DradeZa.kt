package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * The main (scrolling) space of a page: its groups, its box and the screen view it reports.
 */
data class DradeZa(
    override val groups: List<Group>,
    val appearance: Appearance,
    val screenAnalytics: Space.ScreenAnalytics,
) : Space {
    override fun clone(groups: List<Group>): Space = copy(groups = groups)

    data class Appearance(
        val background: Background,
        val margin: RectDp,
        val padding: RectDp,
    )
}

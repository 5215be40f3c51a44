/*
 * Space blueprint that carries its group blueprints together with the background, outer margin,
 * inner padding and screen analytics data applied to the whole space.
 */
package li.yapp.sdk.features.atom.presentation.entity.space

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.space.Space
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint

data class DradeZaViewBlueprint(
    override val groups: List<GroupViewBlueprint>,
    val background: Background,
    val margin: RectDp,
    val padding: RectDp,
    val screenAnalytics: Space.ScreenAnalytics,
) : SpaceViewBlueprint

package li.yapp.sdk.features.atom.presentation.entity.space

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint

/**
 * Blueprint of one space of a page: the blueprints of its groups.
 */
interface SpaceViewBlueprint : ViewBlueprint {
    val groups: List<GroupViewBlueprint>
}

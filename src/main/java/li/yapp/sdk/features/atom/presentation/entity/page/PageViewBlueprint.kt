package li.yapp.sdk.features.atom.presentation.entity.page

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint

/**
 * Blueprint of a whole page: the blueprints of its spaces.
 */
interface PageViewBlueprint : ViewBlueprint {
    val spaces: List<SpaceViewBlueprint>
}

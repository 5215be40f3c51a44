/*
 * Page blueprint that holds only its ordered list of space blueprints.
 */
package li.yapp.sdk.features.atom.presentation.entity.page

import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint

data class BasicPageViewBlueprint(
    override val spaces: List<SpaceViewBlueprint>
) : PageViewBlueprint

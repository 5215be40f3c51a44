package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

/**
 * Blueprint of one group of blocks inside a space.
 */
interface GroupViewBlueprint : ViewBlueprint

package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.AtomObject

/**
 * One block of a group (grid, carousel, title, button, point card, health care ...), as mapped
 * from the layout.
 */
interface Block : AtomObject

package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.AtomObject

/**
 * One item shown inside a block (card, vertical, horizontal, image, text or video item).
 */
interface Item : AtomObject

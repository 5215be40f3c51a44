package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * A page made of its spaces, in the order they are shown.
 */
open class BasicPage(
    open val spaces: List<Space>,
) : AtomObject

package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * A page of an atom layout: its spaces, in the order they are shown.
 */
interface Page : AtomObject {
    val spaces: List<Space>

    /** The same page with other spaces. */
    fun clone(spaces: List<Space>): Page
}

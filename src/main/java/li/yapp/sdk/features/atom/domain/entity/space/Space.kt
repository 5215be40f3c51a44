package li.yapp.sdk.features.atom.domain.entity.space

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.Group

/**
 * One area of a page (e.g. the main scrolling area), holding groups of blocks.
 */
interface Space : AtomObject {
    val groups: List<Group>

    /** The same space with other groups. */
    fun clone(groups: List<Group>): Space

    /**
     * The screen view a space reports when it is shown; [screenId] names it ("Atom:<pageId>").
     */
    data class ScreenAnalytics(val screenId: String)
}

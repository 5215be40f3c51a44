package li.yapp.sdk.features.atom.domain.entity.page

import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * A page made of its spaces, in the order they are shown.
 */
open class BasicPage(
    override val spaces: List<Space>,
) : Page {
    override fun clone(spaces: List<Space>): Page = BasicPage(spaces)
}

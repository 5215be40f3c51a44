/*
 * Reads a group's whole look from the top-level keys of one merged settings set. Background and
 * border are asked for with no prefix, and the box sizes and "blockGap" come straight from their
 * plain keys.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance

/**
 * Builds the appearance of a group: its box and "blockGap", the space between its blocks.
 */
class GroupAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
) {

    /**
     * No default is passed for any size, so an absent key takes whatever dp or rectDp returns for
     * it.
     */
    internal fun mapToGroupAppearance(settings: AppearanceSettings): GroupAppearance = GroupAppearance(
        background = backgroundAppearanceMapper.mapToBackground(settings),
        border = borderAppearanceMapper.mapToBorder(settings),
        margin = settings.rectDp("margin"),
        padding = settings.rectDp("padding"),
        cornerRadius = settings.dp("cornerRadius"),
        elevation = settings.dp("elevation"),
        blockGap = settings.dp("blockGap"),
    )
}

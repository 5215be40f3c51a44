package li.yapp.sdk.features.atom.data.api.mapper.block

import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper

/**
 * Mapper of video blocks. The block mapper takes it but maps no "video" block type yet, so it has
 * nothing to build.
 */
class VideoBlockMapper @Inject constructor(
    private val appearanceMapper: LayoutAppearanceMapper,
)

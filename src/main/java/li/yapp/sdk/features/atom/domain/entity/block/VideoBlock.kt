package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance

/**
 * A block that plays one video ([videoUri]), showing [eyeCatchUri] until it plays.
 */
data class VideoBlock(
    override val id: String,
    val appearance: VideoBlockAppearance,
    val videoUri: Uri,
    val eyeCatchUri: Uri,
) : Block

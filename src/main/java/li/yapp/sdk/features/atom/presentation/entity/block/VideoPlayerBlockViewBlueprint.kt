package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance

/**
 * A block that plays one video; [eyeCatchUri] is shown until it plays.
 */
data class VideoPlayerBlockViewBlueprint(
    val appearance: VideoBlockAppearance,
    val videoUri: Uri,
    val eyeCatchUri: Uri,
) : BlockViewBlueprint

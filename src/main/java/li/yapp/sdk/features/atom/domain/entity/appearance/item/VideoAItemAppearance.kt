package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance

/**
 * Look of a video item: its box, the ratio of the player ([videoAspectRatio]), how the still shown
 * before the video plays is drawn ([placeholder]) and how the videos of a block are played
 * ([videoPlayType]).
 */
data class VideoAItemAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val shadow: Dp,
    val videoAspectRatio: Ratio,
    val placeholder: ImageAppearance,
    val videoPlayType: VideoPlayType,
) : Appearance {
    enum class VideoPlayType {
        /** The first video plays once. */
        PLAY_ONE_ONCE,

        /** The first video plays again and again. */
        PLAY_ONE_REPEAT,

        /** The video in view plays once, then the next one. */
        PLAY_ONE_SEQUENTIAL,

        /** Every video in view plays once. */
        PLAY_ALL_ONCE,

        /** Every video in view plays again and again. */
        PLAY_ALL_REPEAT,
    }
}

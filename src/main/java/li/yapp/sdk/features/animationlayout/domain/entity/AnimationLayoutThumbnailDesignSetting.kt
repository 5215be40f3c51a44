package li.yapp.sdk.features.animationlayout.domain.entity

/**
 * The design of the thumbnail home layout's list.
 *
 * @property listDividerColor colour of the line between the rows
 */
data class AnimationLayoutThumbnailDesignSetting(
    val listDividerColor: Int,
)

/*
 * Holds, as one immutable value implementing Appearance, every setting used to draw a carousel
 * block, with nested value types for the page indicator, the left and right pagination images and
 * the animation options.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri
import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * Being a data class, two instances with equal fields are equal and hash alike, and copy() can
 * change one setting while keeping the rest.
 */
data class CarouselBlockAppearance(
    val background: Background,
    val border: Border,
    val itemGapRatio: Float,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val itemWidthRatio: Float,
    val loopEnabled: Boolean,
    val indicator: Indicator,
    val paginationControl: PaginationControl,
    val animationSettings: AnimationSettings,
) : Appearance {
    /**
     * The colour fields hold packed ARGB integers, as the ColorInt annotation requires, not colour
     * resource ids.
     */
    data class Indicator(
        val hidden: Boolean,
        val position: Position,
        val offset: Dp,
        val shape: Shape,
        @ColorInt val activeColor: Int,
        @ColorInt val color: Int,
        val circleSize: Dp,
        val circleGapX: Dp,
        val lineHeight: Dp,
        val lineWidth: Dp,
        val lineRounded: Boolean,
        val lineGapX: Dp,
    ) {
        enum class Position {
            OVERLAP,
            BOTTOM,
        }
        enum class Shape {
            CIRCLE,
            LINE,
        }
    }

    /**
     * The two image Uris are non-null, so both must be given even when hidden is true.
     */
    data class PaginationControl(
        val hidden: Boolean,
        val offset: Dp,
        val size: Dp,
        val leftImageUri: Uri,
        val rightImageUri: Uri
    )

    data class AnimationSettings(
        val transitionDuration: Float,
        val autoScrollEnabled: Boolean,
        val autoScrollDelay: Float,
        val scaleEnabled: Boolean,
    )
}

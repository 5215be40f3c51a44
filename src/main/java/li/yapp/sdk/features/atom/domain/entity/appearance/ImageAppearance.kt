package li.yapp.sdk.features.atom.domain.entity.appearance

import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio

/**
 * How an image is drawn: its box ratio ([Ratio.AUTO]: the image's own), how it is fitted into the
 * box, the corner radius, what is shown when there is no image or it fails to load, and [width],
 * the image's share (0 to 1) of the row in items that put it beside their texts.
 */
data class ImageAppearance(
    val aspectRatio: Ratio,
    val trimType: TrimType,
    val cornerRadius: Dp,
    val errorContent: ErrorContent,
    @ColorInt val noImageBackgroundColor: Int,
    val width: Float,
) {
    enum class TrimType {
        /** The whole image fits inside the box. */
        Inscribed,

        /** The image covers the box and is cropped to it. */
        Circumscribed,
    }

    enum class ErrorContent {
        /** Nothing is shown and no space is kept. */
        NotDisplay,

        /** A "no image" box with the accessibility label is shown. */
        DisplayErrorWithAccessibility,

        /** Nothing is shown, but the box keeps its space. */
        NotDisplayButReserveSpace,
    }
}

package li.yapp.sdk.features.atom.presentation.view.util

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import li.yapp.sdk.core.domain.util.Ratio
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Scales the bitmap to the size it is drawn at when fitted inside a box of [width] x [height]
 * pixels (the box's height comes from [aspectRatio] unless it is [Ratio.AUTO]), so that the
 * transformations after it (rounded corners) work at display scale.
 */
class ResizeForInscribedTransformation(
    private val aspectRatio: Ratio,
    private val width: Int,
    private val height: Int,
) : Transformation {

    override val cacheKey: String =
        "${javaClass.name}-${aspectRatio.width}:${aspectRatio.height}-${width}x$height"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val boxWidth = width
        val boxHeight = if (aspectRatio == Ratio.AUTO) height else (width / aspectRatio.widthRatio).roundToInt()
        if (boxWidth <= 0 || boxHeight <= 0 || input.width <= 0 || input.height <= 0) {
            return input
        }
        val scale = min(boxWidth.toFloat() / input.width, boxHeight.toFloat() / input.height)
        val targetWidth = (input.width * scale).roundToInt().coerceAtLeast(1)
        val targetHeight = (input.height * scale).roundToInt().coerceAtLeast(1)
        if (targetWidth == input.width && targetHeight == input.height) {
            return input
        }
        return Bitmap.createScaledBitmap(input, targetWidth, targetHeight, true)
    }
}

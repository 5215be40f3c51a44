package li.yapp.sdk.features.form2.domain.entity.appearance

import androidx.annotation.ColorInt
import java.util.EnumSet

/**
 * The background of a form component: fill colour, border, rounded corners (on the chosen
 * corners only) and an underline.
 */
data class BackgroundShapeAppearance(
    @ColorInt val color: Int,
    val border: Line,
    val cornerRadius: CornerRadius,
    val corners: EnumSet<Corner>,
    val underline: Line,
) {
    // 枠線・下線: width in pixels
    data class Line(
        val width: Int,
        @ColorInt val color: Int,
    )

    enum class Corner {
        TopLeft,
        TopRight,
        BottomRight,
        BottomLeft,
    }

    /**
     * A radius in pixels, or a fraction of half the shorter side of the view.
     */
    sealed class CornerRadius {
        abstract val value: Float

        val isSet: Boolean
            get() = value > 0f

        data class Pixel(override val value: Float) : CornerRadius()

        data class Percent(override val value: Float) : CornerRadius()
    }
}

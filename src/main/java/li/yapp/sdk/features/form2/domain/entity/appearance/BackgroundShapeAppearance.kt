package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import androidx.annotation.ColorInt
import java.util.EnumSet
import kotlinx.parcelize.Parcelize

/**
 * The background of a form component: fill colour, border, rounded corners (on the chosen
 * corners only) and an underline.
 */
@Parcelize
data class BackgroundShapeAppearance(
    @ColorInt val color: Int,
    val border: Line,
    val cornerRadius: CornerRadius,
    val corners: EnumSet<Corner>,
    val underline: Line,
) : Parcelable {
    // 枠線・下線: width in pixels
    @Parcelize
    data class Line(
        val width: Int,
        @ColorInt val color: Int,
    ) : Parcelable

    enum class Corner {
        TopLeft,
        TopRight,
        BottomRight,
        BottomLeft,
    }

    /**
     * A radius in pixels, or a fraction of half the shorter side of the view.
     */
    sealed class CornerRadius : Parcelable {
        abstract val value: Float

        val isSet: Boolean
            get() = value > 0f

        @Parcelize
        data class Pixel(override val value: Float) : CornerRadius()

        @Parcelize
        data class Percent(override val value: Float) : CornerRadius()
    }
}

package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * How a text of the form is drawn: size in sp, colour, weight and horizontal gravity.
 */
@Parcelize
data class TextAppearance(
    val size: Float,
    @ColorInt val color: Int,
    val bold: Boolean,
    val gravity: Int,
) : Parcelable

package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * How the validation messages under a component are drawn.
 */
@Parcelize
data class ErrorAppearance(
    val text: TextAppearance,
    @ColorInt val backgroundColor: Int,
) : Parcelable

package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * A button of a form screen (next, back, send).
 */
@Parcelize
data class ButtonAppearance(
    val text: String,
    val textAppearance: TextAppearance,
    @ColorInt val backgroundColor: Int,
) : Parcelable

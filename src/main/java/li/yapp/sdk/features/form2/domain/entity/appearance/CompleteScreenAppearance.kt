package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * The screen shown after the form was sent.
 */
@Parcelize
data class CompleteScreenAppearance(
    @ColorInt val backgroundColor: Int,
    val closeButton: ButtonAppearance,
) : Parcelable

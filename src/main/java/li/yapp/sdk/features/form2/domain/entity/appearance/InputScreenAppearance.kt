package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * The input screens of a form, one page at a time.
 */
@Parcelize
data class InputScreenAppearance(
    @ColorInt val backgroundColor: Int,
    @ColorInt val pageIndicatorColor: Int,
    val nextButton: ButtonAppearance,
    val prevButton: ButtonAppearance,
) : Parcelable

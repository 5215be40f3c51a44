package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Padding inside a form component, in pixels.
 */
@Parcelize
data class PaddingAppearance(
    val top: Int,
    val right: Int,
    val bottom: Int,
    val left: Int,
) : Parcelable

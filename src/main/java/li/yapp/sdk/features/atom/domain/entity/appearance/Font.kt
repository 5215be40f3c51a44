package li.yapp.sdk.features.atom.domain.entity.appearance

import android.graphics.Typeface
import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.Sp

/**
 * Font of a text: colour, size and [style], a [Typeface] style (NORMAL, BOLD, ITALIC, BOLD_ITALIC).
 */
data class Font(
    @ColorInt val color: Int,
    val size: Sp,
    val style: Int = Typeface.NORMAL,
)

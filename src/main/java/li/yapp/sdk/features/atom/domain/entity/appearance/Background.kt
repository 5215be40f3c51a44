package li.yapp.sdk.features.atom.domain.entity.appearance

import android.net.Uri
import androidx.annotation.ColorInt

/**
 * Background of a box: a colour, drawn under an optional image ([Uri.EMPTY] when there is none).
 */
data class Background(
    @ColorInt val color: Int,
    val imageUri: Uri,
)

package li.yapp.sdk.features.atom.presentation.entity

import android.content.Context
import android.net.Uri
import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp

/**
 * A row or column of children in a box (margin, padding, background, border, corners, shadow).
 * The child at [indexOfViewUsingExtraSpace] takes the room left; [doAction], when set, runs on a
 * tap of the whole box.
 */
data class LinearLayoutBlueprint(
    val children: List<ViewBlueprint>,
    val orientation: Orientation,
    val indexOfViewUsingExtraSpace: Int,
    val margin: RectDp,
    val padding: RectDp,
    @ColorInt val backgroundColor: Int,
    val backgroundImageUri: Uri,
    @ColorInt val borderColor: Int,
    val borderWidth: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val doAction: ((Context) -> Unit)?,
) : ViewBlueprint {
    enum class Orientation {
        Vertical,
        Horizontal,
    }
}

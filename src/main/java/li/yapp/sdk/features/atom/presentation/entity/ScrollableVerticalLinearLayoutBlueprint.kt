package li.yapp.sdk.features.atom.presentation.entity

import android.net.Uri
import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.RectDp

/**
 * A vertically scrolling column of children, with margin, padding and a background colour and
 * image (no border, no corners).
 */
data class ScrollableVerticalLinearLayoutBlueprint(
    val children: List<ViewBlueprint>,
    val margin: RectDp,
    val padding: RectDp,
    @ColorInt val backgroundColor: Int,
    val backgroundImageUri: Uri,
) : ViewBlueprint

package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp

/**
 * Pads each side by the matching side of [rect] (left and right as start and end).
 */
fun Modifier.padding(rect: RectDp): Modifier = padding(
    start = rect.left.composeDp,
    top = rect.top.composeDp,
    end = rect.right.composeDp,
    bottom = rect.bottom.composeDp,
)

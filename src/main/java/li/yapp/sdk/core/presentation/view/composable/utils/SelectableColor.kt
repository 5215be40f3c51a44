/*
 * Holds a pair of colors, one for the normal state and one for selected.
 */
package li.yapp.sdk.core.presentation.view.composable.utils

import androidx.compose.ui.graphics.Color

data class SelectableColor(
    val normal : Color,
    val selected : Color
)

/*
 * Merges a one-axis vertical alignment and a one-axis horizontal alignment into the matching
 * two-axis Compose Alignment. The two combineWith extensions let either axis be the receiver, and
 * both forward to resolveAlignment, which does the lookup.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.Alignment

/**
 * Example: Alignment.Bottom.combineWith(Alignment.End) resolves to Alignment.BottomEnd.
 */
fun Alignment.Vertical.combineWith(horizontalAlignment: Alignment.Horizontal): Alignment = resolveAlignment(this, horizontalAlignment)

/**
 * Arguments are reordered so the vertical value comes first;
 * Alignment.End.combineWith(Alignment.Top) gives Alignment.TopEnd.
 */
fun Alignment.Horizontal.combineWith(verticalAlignment: Alignment.Vertical): Alignment = resolveAlignment(verticalAlignment, this)

/**
 * Only the nine pairs built from Top, CenterVertically or Bottom and Start, CenterHorizontally or
 * End are mapped. Any other value on either axis throws IllegalArgumentException with no message.
 */
fun resolveAlignment(vertical: Alignment.Vertical, horizontal: Alignment.Horizontal): Alignment {
    return when (vertical) {
        Alignment.Top -> {
            when (horizontal) {
                Alignment.Start ->
                    Alignment.TopStart
                Alignment.CenterHorizontally ->
                    Alignment.TopCenter
                Alignment.End ->
                    Alignment.TopEnd
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
        Alignment.CenterVertically -> {
            when (horizontal) {
                Alignment.Start ->
                    Alignment.CenterStart
                Alignment.CenterHorizontally ->
                    Alignment.Center
                Alignment.End ->
                    Alignment.CenterEnd
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
        Alignment.Bottom -> {
            when (horizontal) {
                Alignment.Start ->
                    Alignment.BottomStart
                Alignment.CenterHorizontally ->
                    Alignment.BottomCenter
                Alignment.End ->
                    Alignment.BottomEnd
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
        else -> {
            throw IllegalArgumentException()
        }
    }
}
